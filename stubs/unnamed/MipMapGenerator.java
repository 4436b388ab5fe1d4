// Stand-in for the engine's mipmap generator: uploads level 0 and lets GL build the other levels.
package unnamed;

public class MipMapGenerator {
    public static void generateMipMap(int target, Pixmap pixmap, int width, int height) {
        Gdx.gl.glTexImage2D(target, 0, pixmap.getGLInternalFormat(), width, height, 0, pixmap.getGLFormat(),
                pixmap.getGLType(), pixmap.getPixels());
        Gdx.gl.glGenerateMipmap(target);
    }
}
