// Stand-in for the tween engine's callback: told when a tween or timeline completes.
package unnamed;

public interface TweenCallback {
    /** The type passed when the tween has completed, repeats included. */
    int COMPLETE = 8;

    void onEvent(int type, BaseTween<?> source);
}
