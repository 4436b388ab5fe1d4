// Stand-in for the engine's touch listener: splits events into touchDown/touchUp/touchDragged with the point in the listener actor's coordinates.
package unnamed;

public class InputListener implements EventListener {
    @Override
    public boolean handle(InputEvent event) {
        float[] p = event.listenerActor.stageToLocal(event.stageX, event.stageY);
        switch (event.type) {
            case touchDown:
                return touchDown(event, p[0], p[1], event.pointer, event.button);
            case touchUp:
                touchUp(event, p[0], p[1], event.pointer, event.button);
                return true;
            default:
                touchDragged(event, p[0], p[1], event.pointer);
                return true;
        }
    }

    /** True claims the touch, so the stage reports it handled. */
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }

    /** Called for each touch that went down on this listener's actor, wherever it is released. */
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }

    public void touchDragged(InputEvent event, float x, float y, int pointer) {
    }
}
