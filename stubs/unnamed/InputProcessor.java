// Stand-in for the engine's input callbacks. The readable callbacks call the short ones that GamePlayScreen overrides, so either spelling may be overridden.
package unnamed;

public interface InputProcessor {
    default boolean keyDown(int keycode) { return x(keycode); }

    default boolean keyUp(int keycode) { return y(keycode); }

    default boolean keyTyped(char character) {
        return false;
    }

    default boolean touchDown(int screenX, int screenY, int pointer, int button) { return m(screenX, screenY, pointer, button); }

    default boolean touchUp(int screenX, int screenY, int pointer, int button) { return i(screenX, screenY, pointer, button); }

    default boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    default boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    default boolean scrolled(int amount) { return t(amount); }

    default boolean x(int keycode) {
        return false;
    }

    default boolean y(int keycode) {
        return false;
    }

    default boolean m(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    default boolean i(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    default boolean t(int amount) {
        return false;
    }
}
