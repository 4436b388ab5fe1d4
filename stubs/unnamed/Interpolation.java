// Stand-in for the engine's easing curves: maps the share of time gone (0..1) to the share of the change made.
package unnamed;

public abstract class Interpolation {
    public static final Interpolation linear = new Interpolation() {
        @Override
        public float apply(float a) {
            return a;
        }
    };

    /** Smooth start and end (6a^5 - 15a^4 + 10a^3). */
    public static final Interpolation fade = new Interpolation() {
        @Override
        public float apply(float a) {
            return a * a * a * (a * (a * 6 - 15) + 10);
        }
    };

    public abstract float apply(float a);
}
