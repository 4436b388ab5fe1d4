// Stand-in for the tween engine's common base of tweens and timelines: delay, repeats with their delay, completion callback, pause and resume, removal.
package unnamed;

public abstract class BaseTween<T> {
    private float delay, repeatDelay;
    private int repeatCount;
    private TweenCallback callback;
    boolean paused, killed, finished;
    private boolean begun, waiting;
    private float wait, waited;
    private int repeatsLeft;

    @SuppressWarnings("unchecked")
    public T delay(float seconds) {
        delay = seconds;
        return (T) this;
    }

    /** Runs count more times after the first (-1: forever), waiting delay seconds before each. */
    @SuppressWarnings("unchecked")
    public T repeat(int count, float delay) {
        repeatCount = count;
        repeatDelay = delay;
        return (T) this;
    }

    /** Called with COMPLETE once the last run has ended. */
    @SuppressWarnings("unchecked")
    public T setCallback(TweenCallback callback) {
        this.callback = callback;
        return (T) this;
    }

    /** Hands it to the manager, whose updates run it. */
    @SuppressWarnings("unchecked")
    public T start(TweenManager manager) {
        manager.add(this);
        return (T) this;
    }

    /** Holds it where it stands; the manager keeps it. */
    public void pause() {
        paused = true;
    }

    /** Runs it on from where pause() held it. */
    public void resume() {
        paused = false;
    }

    public void stop() {
        pause();
    }

    /** Ends it for good, without the callback. */
    public void remove() {
        killed = true;
    }

    /** Sets up the start of one run. */
    abstract void startRun();

    /** Advances the current run; returns the time left over once the run has ended, or -1 while it goes on. */
    abstract float advanceRun(float delta);

    /** Makes it ready to run again from its delay (a repeating timeline does this to its children). */
    void reset() {
        begun = false;
        finished = false;
    }

    /** Advances by delta seconds; returns the time left over once finished, or -1 while it goes on. */
    final float step(float delta) {
        if (!begun) {
            begun = true;
            waiting = true;
            wait = delay;
            waited = 0;
            repeatsLeft = repeatCount;
        }
        while (true) {
            if (waiting) {
                if (waited + delta < wait) {
                    waited += delta;
                    return -1;
                }
                delta = Math.max(0, delta - (wait - waited));
                waiting = false;
                startRun();
            }
            float rest = advanceRun(delta);
            if (rest < 0) return -1;
            if (repeatsLeft == 0) {
                finished = true;
                if (callback != null) callback.onEvent(TweenCallback.COMPLETE, this);
                return rest;
            }
            if (repeatsLeft > 0) repeatsLeft--;
            waiting = true;
            wait = repeatDelay;
            waited = 0;
            // A run that takes no time happens once an update, not over and over.
            if (rest >= delta && wait <= 0) return -1;
            delta = rest;
        }
    }
}
