// Stand-in for the tween engine's timeline under the menu, loading and game-over screens' name: the same timeline as Timeline.
package unnamed;

public class ActionSequence extends Timeline {
    ActionSequence(boolean parallel) {
        super(parallel);
    }

    public static ActionSequence create() {
        return new ActionSequence(false);
    }

    public static ActionSequence begin() {
        return create();
    }

    public static ActionSequence createParallel() {
        return new ActionSequence(true);
    }

    public ActionSequence add(Tween tween) {
        push(tween);
        return this;
    }
}
