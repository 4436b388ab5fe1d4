// Stand-in for the engine's click listener: a touch that goes down on the actor and comes up over it again is a click.
package unnamed;

public class ClickListener extends InputListener {
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (event.listenerActor.hit(x, y) != null) clicked(event, x, y);
    }

    public void clicked(InputEvent event, float x, float y) {
    }
}
