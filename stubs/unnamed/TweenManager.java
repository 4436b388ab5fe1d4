// Stand-in for the tween engine's manager: runs the tweens and timelines started on it, on each update.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TweenManager {
    private final List<BaseTween<?>> tweens = new ArrayList<>();

    void add(BaseTween<?> tween) {
        if (!tweens.contains(tween)) tweens.add(tween);
    }

    /** Advances every running tween by delta seconds; finished and removed ones leave. */
    public void update(float delta) {
        for (BaseTween<?> tween : tweens.toArray(new BaseTween<?>[0])) {
            if (tween.killed || tween.finished) tweens.remove(tween);
            else if (!tween.paused && tween.step(delta) >= 0) tweens.remove(tween);
        }
    }

    /** Removes every tween. */
    public void clear() {
        for (BaseTween<?> tween : tweens) tween.killed = true;
        tweens.clear();
    }
}
