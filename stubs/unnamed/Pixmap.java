// Stand-in for the engine's pixmap: an image's size and format, read from the PNG or JPEG header; the pixels are not decoded (nothing is drawn).
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class Pixmap implements Releasable {
    public enum Format {
        RGBA8888(6408, 6408, 5121), RGB888(6407, 6407, 5121);

        final int glInternalFormat, glFormat, glType;

        Format(int glInternalFormat, int glFormat, int glType) {
            this.glInternalFormat = glInternalFormat;
            this.glFormat = glFormat;
            this.glType = glType;
        }
    }

    public enum Blending {
        None, SourceOver
    }

    private final int width, height;
    private final Format format;

    public Pixmap(int width, int height, Format format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    /** Reads the size from a PNG (IHDR) or baseline/progressive JPEG (SOFn) header. */
    public Pixmap(FileHandle file) {
        try (DataInputStream in = new DataInputStream(file.read())) {
            int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte();
            if (b0 == 0x89 && b1 == 'P') {
                // signature (8), IHDR length and type (8), then width and height
                in.skipBytes(14);
                width = in.readInt();
                height = in.readInt();
                format = Format.RGBA8888;
            } else if (b0 == 0xFF && b1 == 0xD8) {
                int[] size = jpegSize(in);
                width = size[0];
                height = size[1];
                format = Format.RGB888;
            } else {
                throw new IOException("not a PNG or JPEG image");
            }
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load file: " + file.path(), e);
        }
    }

    private static int[] jpegSize(DataInputStream in) throws IOException {
        while (true) {
            int marker = in.readUnsignedByte();
            if (marker != 0xFF) throw new IOException("bad JPEG marker");
            int type = in.readUnsignedByte();
            while (type == 0xFF) type = in.readUnsignedByte();
            if (type == 0xD8 || type == 0x01 || (type >= 0xD0 && type <= 0xD7)) continue;
            int length = in.readUnsignedShort();
            if (type >= 0xC0 && type <= 0xCF && type != 0xC4 && type != 0xC8 && type != 0xCC) {
                in.readUnsignedByte();
                int height = in.readUnsignedShort();
                int width = in.readUnsignedShort();
                return new int[] {width, height};
            }
            in.skipBytes(length - 2);
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Format getFormat() {
        return format;
    }

    public void setBlending(Blending blending) {
    }

    /** Pixels are not kept, so there is nothing to copy. */
    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
    }

    public int getGLInternalFormat() {
        return format.glInternalFormat;
    }

    public int getGLFormat() {
        return format.glFormat;
    }

    public int getGLType() {
        return format.glType;
    }

    /** None: the pixels are not decoded, and GL draws nothing. */
    public ByteBuffer getPixels() {
        return null;
    }

    @Override
    public void release() {
    }
}
