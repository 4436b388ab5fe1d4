// Stand-in for the engine's game: an application listener that forwards its lifecycle to the current screen.
package unnamed;

public abstract class Game implements ApplicationListener {
    private Screen current;

    /** Hides the current screen, then shows the new one at the view's size. */
    public void setScreen(Screen screen) {
        if (current != null) current.hide();
        current = screen;
        if (current != null) {
            current.show();
            current.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        }
    }

    public Screen getScreen() {
        return current;
    }

    @Override
    public void resize(int width, int height) {
        if (current != null) current.resize(width, height);
    }

    @Override
    public void pause() {
        if (current != null) current.pause();
    }

    @Override
    public void resume() {
        if (current != null) current.resume();
    }

    @Override
    public void dispose() {
        if (current != null) current.hide();
    }
}
