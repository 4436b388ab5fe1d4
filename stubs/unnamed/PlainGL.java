// Stand-in for the engine's Android GL binding: draws nothing and hands out texture handles.
package unnamed;

import java.nio.Buffer;

/**
 * Unlike the engine's Android binding, which calls OpenGL ES, every method here is empty except
 * glGenTexture, which counts up from 1.
 */
public class PlainGL implements GL20 {
    private int lastHandle;

    @Override
    public int glGenTexture() {
        return ++lastHandle;
    }

    @Override
    public void glDeleteTexture(int texture) {
    }

    @Override
    public void glBindTexture(int target, int texture) {
    }

    @Override
    public void glPixelStorei(int pname, int param) {
    }

    @Override
    public void glTexParameteri(int target, int pname, int param) {
    }

    @Override
    public void glTexImage2D(int target, int level, int internalformat, int width, int height, int border,
            int format, int type, Buffer pixels) {
    }

    @Override
    public void glGenerateMipmap(int target) {
    }

    @Override
    public void glClearColor(float red, float green, float blue, float alpha) {
    }

    @Override
    public void glClear(int mask) {
    }

    @Override
    public void glEnable(int cap) {
    }

    @Override
    public void glBlendFunc(int sfactor, int dfactor) {
    }

    @Override
    public void glDisable(int cap) {
    }
}
