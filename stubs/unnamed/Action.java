// Stand-in for the engine's actor action: a piece of behaviour an actor runs a little on each act until it is done.
package unnamed;

public abstract class Action {
    Actor actor;

    void setActor(Actor actor) {
        this.actor = actor;
    }

    /** Advances by delta seconds; true once done. */
    public abstract boolean act(float delta);

    /** Makes the action ready to run again from the start. */
    void restart() {
    }
}
