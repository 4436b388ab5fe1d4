// Stand-in for the engine's GL sprite batch: keeps its tint, and draws nothing.
package unnamed;

public class GlBatch implements Batch {
    private final Color color = new Color(Color.WHITE);

    @Override
    public void begin() {
    }

    @Override
    public void end() {
    }

    @Override
    public void release() {
    }

    @Override
    public void setProjectionMatrix(Matrix4 projection) {
    }

    @Override
    public void setColor(Color tint) {
        color.set(tint);
    }

    @Override
    public Color getColor() {
        return color;
    }

    /**
     * Draws nothing in this stub, unlike the engine's sprite batch, which renders the region with
     * GL.
     */
    @Override
    public void draw(TextureRegion region, float x, float y, float width, float height) {
    }

    @Override
    public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation) {
    }
}
