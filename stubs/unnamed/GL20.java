// Stand-in for the engine's GL ES 2.0 interface: the calls the game and textures make.
package unnamed;

import java.nio.Buffer;

/**
 * Declares only a few of the engine's GL20 calls and none of its constants.
 */
public interface GL20 {
    int glGenTexture();

    void glDeleteTexture(int texture);

    void glBindTexture(int target, int texture);

    void glPixelStorei(int pname, int param);

    void glTexParameteri(int target, int pname, int param);

    void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format,
            int type, Buffer pixels);

    void glGenerateMipmap(int target);

    void glClearColor(float red, float green, float blue, float alpha);

    void glClear(int mask);

    void glEnable(int cap);

    void glBlendFunc(int sfactor, int dfactor);

    void glDisable(int cap);
}
