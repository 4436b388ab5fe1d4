// Stand-in for the engine's shape renderer: draws nothing.
package unnamed;

public class ShapeRenderer {
    public enum ShapeType {
        Filled
    }

    public void setProjectionMatrix(Matrix4 matrix) {
    }

    public void begin(ShapeType type) {
    }

    public void setColor(Color color) {
    }

    public void circle(float x, float y, float radius) {
    }

    /** A line from (x1, y1) to (x2, y2) of the given width. */
    public void rectLine(float x1, float y1, float x2, float y2, float width) {
    }

    public void end() {
    }
}
