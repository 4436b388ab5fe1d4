// Stand-in for the engine's texture region: a rectangle of a texture, in page pixels.
package unnamed;

/**
 * Unlike the engine's region, which stores texture coordinates, this keeps only the pixel
 * rectangle, and negative sizes stay negative instead of flipping.
 */
public class TextureRegion {
    Texture texture;
    int regionX, regionY, regionWidth, regionHeight;
    boolean flipX, flipY;

    public TextureRegion() {
    }

    public TextureRegion(Texture texture) {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        setRegion(texture, x, y, width, height);
    }

    public TextureRegion(TextureRegion region) {
        setRegion(region);
    }

    public void setRegion(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        regionX = x;
        regionY = y;
        regionWidth = width;
        regionHeight = height;
    }

    public void setRegion(TextureRegion region) {
        setRegion(region.texture, region.regionX, region.regionY, region.regionWidth, region.regionHeight);
        flipX = region.flipX;
        flipY = region.flipY;
    }

    public Texture getTexture() {
        return texture;
    }

    public int getRegionWidth() {
        return regionWidth;
    }

    public int getRegionHeight() {
        return regionHeight;
    }
}
