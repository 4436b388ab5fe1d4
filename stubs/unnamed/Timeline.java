// Stand-in for the tween engine's timeline: tweens run one after another (sequence) or together (parallel), as one tween with its own delay, repeats and callback.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Timeline extends BaseTween<Timeline> {
    private final boolean parallel;
    private final List<BaseTween<?>> children = new ArrayList<>();
    private int current;

    Timeline(boolean parallel) {
        this.parallel = parallel;
    }

    /**
     * Only a Tween can be pushed in this stub, unlike the Universal Tween Engine's Timeline, which
     * also takes a nested timeline through push(Timeline).
     */
    public Timeline push(Tween tween) {
        children.add(tween);
        return this;
    }

    public Timeline addListener(TweenCallback callback) {
        return setCallback(callback);
    }

    @Override
    void startRun() {
        current = 0;
        for (BaseTween<?> child : children) child.reset();
    }

    @Override
    float advanceRun(float delta) {
        if (!parallel) {
            for (; current < children.size(); current++) {
                delta = children.get(current).step(delta);
                if (delta < 0) return -1;
            }
            return delta;
        }
        float rest = delta;
        boolean done = true;
        for (BaseTween<?> child : children) {
            if (child.finished) continue;
            float left = child.step(delta);
            if (left < 0) done = false;
            else rest = Math.min(rest, left);
        }
        return done ? rest : -1;
    }

    public static Timeline createParallel() {
        return new Timeline(true);
    }

    public static Timeline createSequence() {
        return new Timeline(false);
    }
}
