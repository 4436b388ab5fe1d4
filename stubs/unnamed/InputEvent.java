// Stand-in for the engine's scene-graph input event: a touch at a stage point, passed from the hit actor up to its ancestors' listeners.
package unnamed;

public class InputEvent {
    enum Type { touchDown, touchUp, touchDragged }

    final Type type;
    final Stage stage;
    final float stageX, stageY;
    final int pointer, button;
    final Actor target;
    Actor listenerActor;
    boolean stopped, handled;

    InputEvent(Type type, Stage stage, float stageX, float stageY, int pointer, int button, Actor target) {
        this.type = type;
        this.stage = stage;
        this.stageX = stageX;
        this.stageY = stageY;
        this.pointer = pointer;
        this.button = button;
        this.target = target;
    }

    /** Ends the event's way up: listeners not reached yet do not get it. */
    public void stop() {
        stopped = true;
    }

    /** The actor that was touched. */
    public Actor getTarget() {
        return target;
    }
}
