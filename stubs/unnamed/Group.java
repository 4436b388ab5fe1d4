// Stand-in for the engine's scene-graph group: an actor holding child actors, which it acts, draws and hit-tests front to back.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
    final List<Actor> children = new ArrayList<>();

    /** Adds the actor on top; an actor that already has a parent leaves it first. */
    public void addActor(Actor actor) {
        if (actor.parent != null) actor.parent.removeActor(actor);
        children.add(actor);
        actor.parent = this;
    }

    public boolean removeActor(Actor actor) {
        if (!children.remove(actor)) return false;
        actor.parent = null;
        return true;
    }

    public void clearChildren() {
        for (Actor child : children) child.parent = null;
        children.clear();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (Actor child : children.toArray(new Actor[0])) child.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        for (Actor child : children.toArray(new Actor[0])) {
            if (child.isVisible()) child.draw(batch, parentAlpha * getColor().a);
        }
    }

    /** The topmost child under the point, else this group when the point is inside it. */
    @Override
    public Actor hit(float x, float y) {
        if (!isVisible()) return null;
        for (int i = children.size() - 1; i >= 0; i--) {
            Actor child = children.get(i);
            float[] p = child.parentToLocal(x, y);
            Actor hit = child.hit(p[0], p[1]);
            if (hit != null) return hit;
        }
        return super.hit(x, y);
    }
}
