// Stand-in for the engine's drawable: a texture region that draws itself into a box through the batch.
package unnamed;

public class Drawable {
    private final TextureRegion region;

    public Drawable(TextureRegion region) {
        this.region = region;
    }

    public TextureRegion getRegion() {
        return region;
    }

    public void draw(Batch batch, float x, float y, float width, float height) {
        batch.draw(region, x, y, width, height);
    }
}
