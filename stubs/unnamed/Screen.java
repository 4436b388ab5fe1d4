// Stand-in for the engine's screen: the lifecycle a Game forwards.
package unnamed;

public interface Screen {
    void show();

    void render(float delta);

    void resize(int width, int height);

    void pause();

    void resume();

    default void hide() {
    }

    default void dispose() {
    }
}
