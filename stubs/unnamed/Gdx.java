// Stand-in for the engine's global access point: the running application and its graphics, input, files and GL, set by the Android backend.
package unnamed;

public class Gdx {
    public static Application app;
    public static GameView graphics;
    public static Input input;
    public static Files files;
    public static GL20 gl;
}
