// Stand-in for the engine's input: holds the processor the backend feeds, and whether the back key is caught.
package unnamed;

public class Input {
    private InputProcessor processor;
    private boolean catchBackKey;

    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    public InputProcessor getInputProcessor() {
        return processor;
    }

    public void setCatchBackKey(boolean catchBack) {
        catchBackKey = catchBack;
    }

    public boolean isCatchBackKey() {
        return catchBackKey;
    }
}
