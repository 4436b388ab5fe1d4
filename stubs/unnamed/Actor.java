// Stand-in for the engine's scene-graph actor: position, size, origin, scale, rotation, colour, visibility, actions, listeners and hit tests.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Actor {
    Group parent;
    private float x, y, width, height;
    private float originX, originY, rotation;
    private float scaleX = 1, scaleY = 1;
    private boolean visible = true;
    private final Color color = new Color(1, 1, 1, 1);
    final List<EventListener> listeners = new ArrayList<>();
    private final List<Action> actions = new ArrayList<>();

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public float getRotation() {
        return rotation;
    }

    /** The tint; its alpha is what alpha actions change. */
    public Color getColor() {
        return color;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /** Takes this actor out of its parent; false when it had none. */
    public boolean remove() {
        return parent != null && parent.removeActor(this);
    }

    public void addListener(EventListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void addAction(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    /** Runs the actions; a finished one is dropped. */
    public void act(float delta) {
        for (Action action : actions.toArray(new Action[0])) {
            if (action.act(delta)) actions.remove(action);
        }
    }

    /** Draws nothing: an actor without a picture. */
    public void draw(Batch batch, float parentAlpha) {
    }

    /** The actor under a point in this actor's own coordinates, or null. */
    public Actor hit(float x, float y) {
        return visible && x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    /** Converts a point from the parent's coordinates to this actor's, undoing position, scale and rotation about the origin. */
    float[] parentToLocal(float px, float py) {
        float tx = px - x - originX, ty = py - y - originY;
        double rad = Math.toRadians(rotation);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        return new float[] {(tx * cos + ty * sin) / scaleX + originX, (-tx * sin + ty * cos) / scaleY + originY};
    }

    /** Converts a stage point to this actor's coordinates. */
    float[] stageToLocal(float sx, float sy) {
        float[] p = parent == null ? new float[] {sx, sy} : parent.stageToLocal(sx, sy);
        return parentToLocal(p[0], p[1]);
    }
}
