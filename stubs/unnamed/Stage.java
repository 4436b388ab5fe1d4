// Stand-in for the engine's stage: the root group in world coordinates; acts and draws its actors, and turns touches into events for the hit actor's listeners.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Stage implements InputProcessor {
    private final OrthographicCamera camera;
    private final Batch batch;
    private final Group root = new Group();
    /** Seconds acted so far; gestures measure their speed with it. */
    float time;
    /** Per pointer, the listeners that got its touchDown: they get its drags and touchUp. */
    private final Map<Integer, Focus> touchFocus = new HashMap<>();

    private static final class Focus {
        final Actor target;
        final List<Object[]> receivers;

        Focus(Actor target, List<Object[]> receivers) {
            this.target = target;
            this.receivers = receivers;
        }
    }

    public Stage(OrthographicCamera camera, Batch batch) {
        this.camera = camera;
        this.batch = batch;
    }

    public void addActor(Actor actor) {
        root.addActor(actor);
    }

    /** Removes every actor. */
    public void clear() {
        root.clearChildren();
        touchFocus.clear();
    }

    public void act(float delta) {
        time += delta;
        root.act(delta);
    }

    public void draw() {
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        root.draw(batch, 1);
        batch.end();
    }

    /** The topmost actor at a world point, or null. */
    public Actor hit(float stageX, float stageY) {
        return root.hit(stageX, stageY);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        touchFocus.remove(pointer);
        Vector3 p = camera.unproject(new Vector3(screenX, screenY, 0));
        Actor target = hit(p.x, p.y);
        if (target == null) return false;
        List<Object[]> receivers = new ArrayList<>();
        for (Actor actor = target; actor != null; actor = actor.parent) {
            for (EventListener listener : actor.listeners) receivers.add(new Object[] {actor, listener});
        }
        InputEvent event = new InputEvent(InputEvent.Type.touchDown, this, p.x, p.y, pointer, button, target);
        touchFocus.put(pointer, new Focus(target, deliver(event, receivers)));
        return event.handled;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return follow(InputEvent.Type.touchDragged, screenX, screenY, pointer, 0, touchFocus.get(pointer));
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return follow(InputEvent.Type.touchUp, screenX, screenY, pointer, button, touchFocus.remove(pointer));
    }

    private boolean follow(InputEvent.Type type, int screenX, int screenY, int pointer, int button,
            Focus focus) {
        if (focus == null) return false;
        Vector3 p = camera.unproject(new Vector3(screenX, screenY, 0));
        InputEvent event = new InputEvent(type, this, p.x, p.y, pointer, button, focus.target);
        deliver(event, focus.receivers);
        return event.handled;
    }

    /** Hands the event to each (actor, listener) in turn until one stops it; returns those reached. */
    private List<Object[]> deliver(InputEvent event, List<Object[]> receivers) {
        List<Object[]> reached = new ArrayList<>();
        for (Object[] receiver : receivers) {
            if (event.stopped) break;
            reached.add(receiver);
            event.listenerActor = (Actor) receiver[0];
            if (((EventListener) receiver[1]).handle(event)) event.handled = true;
        }
        return reached;
    }
}
