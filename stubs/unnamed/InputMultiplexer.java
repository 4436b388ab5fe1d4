// Stand-in for the engine's input multiplexer: hands each event to its processors in order until one handles it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class InputMultiplexer implements InputProcessor {
    private final List<InputProcessor> processors = new ArrayList<>();

    /**
     * No null check here, unlike the engine's multiplexer, which throws on a null processor at
     * once; in this stub a null is stored, and the NullPointerException comes later, when the
     * first event is dispatched.
     */
    public void addProcessor(InputProcessor processor) {
        processors.add(processor);
    }

    @Override
    public boolean keyDown(int keycode) {
        for (InputProcessor p : new ArrayList<>(processors)) if (p.keyDown(keycode)) return true;
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        for (InputProcessor p : new ArrayList<>(processors)) if (p.keyUp(keycode)) return true;
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        for (InputProcessor p : new ArrayList<>(processors)) if (p.keyTyped(character)) return true;
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor p : new ArrayList<>(processors)) if (p.touchDown(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor p : new ArrayList<>(processors)) if (p.touchUp(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        for (InputProcessor p : new ArrayList<>(processors)) if (p.touchDragged(screenX, screenY, pointer)) return true;
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        for (InputProcessor p : new ArrayList<>(processors)) if (p.mouseMoved(screenX, screenY)) return true;
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        for (InputProcessor p : new ArrayList<>(processors)) if (p.scrolled(amount)) return true;
        return false;
    }
}
