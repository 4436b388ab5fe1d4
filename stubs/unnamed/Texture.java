// Stand-in for the engine's 2D texture: a GL texture made from an image file, knowing the image's size.
package unnamed;

public class Texture extends GLTexture {
    private final FileTextureData data;

    public Texture(FileHandle file) {
        // GL_TEXTURE_2D
        super(3553);
        data = new FileTextureData(file);
        bind();
        upload(target, data);
        // GL starts with other filters and wraps than the fields, so they are set in GL once.
        setFilter(minFilter, magFilter, true);
        setWrap(uWrap, vWrap, true);
    }

    public int getWidth() {
        return data.width;
    }

    public int getHeight() {
        return data.height;
    }

    public enum TextureFilter {
        Nearest(9728), Linear(9729);

        private final int glEnum;

        TextureFilter(int glEnum) {
            this.glEnum = glEnum;
        }

        public int getGLEnum() {
            return glEnum;
        }
    }

    public enum TextureWrap {
        ClampToEdge(33071);

        private final int glEnum;

        TextureWrap(int glEnum) {
            this.glEnum = glEnum;
        }

        public int getGLEnum() {
            return glEnum;
        }
    }

    /** Image data read from a file: prepare() reads the image's size and format into a Pixmap. */
    static class FileTextureData implements TextureData {
        private final FileHandle file;
        private Pixmap pixmap;
        int width, height;
        private Pixmap.Format format;

        FileTextureData(FileHandle file) {
            this.file = file;
        }

        @Override
        public TextureDataType getType() {
            return TextureDataType.Pixmap;
        }

        @Override
        public boolean isPrepared() {
            return pixmap != null;
        }

        @Override
        public void prepare() {
            pixmap = new Pixmap(file);
            width = pixmap.getWidth();
            height = pixmap.getHeight();
            format = pixmap.getFormat();
        }

        @Override
        public Pixmap consumePixmap() {
            Pixmap result = pixmap;
            pixmap = null;
            return result;
        }

        @Override
        public boolean disposePixmap() {
            return true;
        }

        @Override
        public void consumeCustomData(int target) {
            throw new UnsupportedOperationException("file data is uploaded as a pixmap");
        }

        @Override
        public Pixmap.Format getFormat() {
            return format;
        }

        @Override
        public boolean useMipMaps() {
            return false;
        }
    }
}
