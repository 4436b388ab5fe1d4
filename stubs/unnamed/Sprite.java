// Stand-in for the engine's sprite: a texture region with position, size, origin, scale and rotation; draws through the batch.
package unnamed;

/**
 * Declares no getX/getY/getColor/setX/setY, which Piece declares with other types: the position is
 * read through getPositionX() and getPositionY().
 */
public class Sprite extends TextureRegion {
    private float x, y, width, height;
    private float originX, originY, rotation;
    private float scaleX = 1, scaleY = 1;

    public Sprite(Texture texture) {
        this(new TextureRegion(texture));
    }

    public Sprite(TextureRegion region) {
        super(region);
        setSize(region.getRegionWidth(), region.getRegionHeight());
        setOriginCenter();
    }

    public Sprite(Sprite sprite) {
        super(sprite);
        x = sprite.x;
        y = sprite.y;
        width = sprite.width;
        height = sprite.height;
        originX = sprite.originX;
        originY = sprite.originY;
        rotation = sprite.rotation;
        scaleX = sprite.scaleX;
        scaleY = sprite.scaleY;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getPositionX() {
        return x;
    }

    public float getPositionY() {
        return y;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public void setOriginCenter() {
        setOrigin(width / 2, height / 2);
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setScale(float scale) {
        setScale(scale, scale);
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    /** The scaled bounds around the origin (rotation is not taken into account). */
    public Rectangle getBoundingRectangle() {
        return new Rectangle(x + originX - originX * scaleX, y + originY - originY * scaleY,
                width * scaleX, height * scaleY);
    }

    public void draw(Batch batch) {
        batch.draw(this, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }

    /** Flips the region on x and/or y. */
    public void flip(boolean x, boolean y) {
        flipX ^= x;
        flipY ^= y;
    }

    public void M(float x, float y) { setPosition(x, y); }

    public void P(float width, float height) { setSize(width, height); }

    public void q(Batch batch) { draw(batch); }
}
