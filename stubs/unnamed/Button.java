// Stand-in for the engine's picture widget: an actor showing one region (given directly or through a drawable), sized to it.
package unnamed;

public class Button extends Actor {
    private final Drawable drawable;
    private final TextureRegion region;

    public Button(Drawable drawable) {
        this.drawable = drawable;
        this.region = drawable.getRegion();
        setSize(region.getRegionWidth(), region.getRegionHeight());
    }

    public Button(TextureRegion region) {
        this.drawable = null;
        this.region = region;
        setSize(region.getRegionWidth(), region.getRegionHeight());
    }

    /** The drawable it was made from; null for one made from a region. */
    public Drawable getDrawable() {
        return drawable;
    }

    public TextureRegion getRegion() {
        return region;
    }

    /** The region shown. */
    public TextureRegion getTarget() {
        return getRegion();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
                getScaleY(), getRotation());
    }
}
