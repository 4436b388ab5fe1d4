// Stand-in for the engine's input callbacks: each one unhandled unless overridden.
package unnamed;

/**
 * Every callback here defaults to unhandled, unlike the engine's InputProcessor, whose methods are
 * abstract.
 */
public interface InputProcessor {
    default boolean keyDown(int keycode) {
        return false;
    }

    default boolean keyUp(int keycode) {
        return false;
    }

    default boolean keyTyped(char character) {
        return false;
    }

    default boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    default boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    default boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    default boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    default boolean scrolled(int amount) {
        return false;
    }
}
