package unnamed;

/**
 * The native-ad banner: its background, the platform's native ad (when there is one) and the frame on top.
 * It is placed and measured as the frame sprite.
 */
public class AdBanner extends Sprite {
    public Sprite background;

    public AdBanner(Sprite background, Sprite frame) {
        super(frame);
        this.background = background;
    }

    /** Grows the banner from nothing to full size. */
    public void startAnimation(float duration, TweenManager manager) {
        setScale(0);
        Tween.to(this, 5, duration).target(1).start(manager);
    }

    /** Releases the textures of the background and the frame, when a new banner takes its place. */
    public void release() {
        background.getTexture().release();
        getTexture().release();
    }

    @Override
    public void draw(Batch batch) {
        background.setPosition(getPositionX(), getPositionY());
        background.setScale(getScaleX(), getScaleY());
        background.draw(batch);
        Sprite ad = ((HorseGame) Gdx.app.getApplicationListener()).getNativeAd();
        if (ad != null) {
            ad.setPosition(getPositionX() + (getWidth() - ad.getWidth()) / 2, getPositionY() + (getHeight() - ad.getHeight()) / 2);
            ad.setScale(getScaleX(), getScaleY());
            ad.draw(batch);
        }
        super.draw(batch);
    }
}
