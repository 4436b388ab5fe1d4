// Stand-in for the engine's 4x4 matrix: only carries the camera's projection to batches and shape renderers.
package unnamed;

public class Matrix4 {
    public final float[] val = new float[16];

    public Matrix4() {
        idt();
    }

    public Matrix4 idt() {
        java.util.Arrays.fill(val, 0);
        val[0] = val[5] = val[10] = val[15] = 1;
        return this;
    }

    /** Orthographic projection of the box left..right, bottom..top (column-major, as GL takes it). */
    public Matrix4 setToOrtho2D(float left, float bottom, float width, float height) {
        idt();
        val[0] = 2 / width;
        val[5] = 2 / height;
        val[10] = -1;
        val[12] = -(2 * left + width) / width;
        val[13] = -(2 * bottom + height) / height;
        return this;
    }
}
