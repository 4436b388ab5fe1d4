// Stand-in for the tween engine's tween: moves one value pair of a sprite from where it stands to a target over a duration, with easing.
package unnamed;

/**
 * Types on a Sprite: 3 scale x and y, 4 rotation, 5 scale of both axes from one value, 7 position y.
 * The start is the sprite's value when the tween first runs.
 */
public class Tween extends BaseTween<Tween> {
    private final Sprite target;
    private final int type;
    private final float duration;
    private final float[] start = new float[2], end = new float[2];
    private boolean startRead;
    private Interpolation easing = Interpolation.linear;
    private float time;

    Tween(Object target, int type, float duration) {
        this.target = (Sprite) target;
        this.type = type;
        this.duration = duration;
    }

    /** A tween not yet started: start(manager) or a timeline runs it. */
    public static Tween to(Object target, int type, float duration) {
        return new Tween(target, type, duration);
    }

    public Tween target(float value) {
        return target(value, value);
    }

    public Tween target(float first, float second) {
        end[0] = first;
        end[1] = second;
        return this;
    }

    public Tween scale(float x, float y) {
        return target(x, y);
    }

    public Tween ease(Interpolation easing) {
        this.easing = easing;
        return this;
    }

    public Tween setEasing(Interpolation easing) {
        return ease(easing);
    }

    @Override
    void startRun() {
        time = 0;
        if (startRead) return;
        startRead = true;
        switch (type) {
            case 3:
                start[0] = target.getScaleX();
                start[1] = target.getScaleY();
                break;
            case 4:
                start[0] = target.getRotation();
                break;
            case 5:
                start[0] = target.getScaleX();
                break;
            case 7:
                start[0] = target.getPositionY();
                break;
            default:
                throw new IllegalArgumentException("Unknown tween type " + type);
        }
    }

    @Override
    float advanceRun(float delta) {
        time += delta;
        float share = easing.apply(duration <= 0 ? 1 : Math.min(1, time / duration));
        float first = start[0] + (end[0] - start[0]) * share, second = start[1] + (end[1] - start[1]) * share;
        switch (type) {
            case 3:
                target.setScale(first, second);
                break;
            case 4:
                target.setRotation(first);
                break;
            case 5:
                target.setScale(first);
                break;
            default:
                target.setPosition(target.getPositionX(), first);
        }
        return time >= duration ? time - duration : -1;
    }
}
