// Stand-in for the engine's orthographic camera: a fixed world box, its projection, and touch unprojection.
package unnamed;

public class OrthographicCamera {
    public final Vector3 position = new Vector3();
    public float viewportWidth, viewportHeight;
    public final Matrix4 combined = new Matrix4();

    /** A camera whose world spans 0..width and 0..height, y up. */
    public OrthographicCamera(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        position.set(viewportWidth / 2, viewportHeight / 2, 0);
        update();
    }

    public void update() {
        combined.setToOrtho2D(position.x - viewportWidth / 2, position.y - viewportHeight / 2, viewportWidth,
                viewportHeight);
    }

    /** Maps screen pixels (y down, the whole view) to world coordinates (y up). */
    public Vector3 unproject(Vector3 screen) {
        float w = Gdx.graphics.getWidth(), h = Gdx.graphics.getHeight();
        screen.x = position.x - viewportWidth / 2 + screen.x * viewportWidth / w;
        screen.y = position.y - viewportHeight / 2 + (h - screen.y) * viewportHeight / h;
        return screen;
    }
}
