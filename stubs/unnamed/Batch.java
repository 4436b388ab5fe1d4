// Stand-in for the engine's sprite batch interface: drawing brackets, projection and tint, and release; a device-free batch draws nothing.
package unnamed;

public interface Batch extends Releasable {
    void begin();

    void end();

    void setProjectionMatrix(Matrix4 projection);

    void setColor(Color tint);

    Color getColor();

    void draw(TextureRegion region, float x, float y, float width, float height);

    void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation);
}
