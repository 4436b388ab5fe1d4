// Stand-in for the engine's gesture listener: a touch dragged more than a tap's reach and released is a fling, with its velocity in units per second.
package unnamed;

public class SwipeListener extends InputListener {
    /** How far a touch may move and still be a tap. */
    static final float TAP_REACH = 20;
    private float downX, downY, downTime;

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        downX = event.stageX;
        downY = event.stageY;
        downTime = event.stage.time;
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        float dx = event.stageX - downX, dy = event.stageY - downY;
        if (dx * dx + dy * dy <= TAP_REACH * TAP_REACH) return;
        // Stage time moves once a frame; a touch released within the frame counts as one frame long.
        float seconds = Math.max(event.stage.time - downTime, 1 / 60f);
        fling(event, dx / seconds, dy / seconds, button);
    }

    public void fling(InputEvent event, float velocityX, float velocityY, int button) {
    }
}
