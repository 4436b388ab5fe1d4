// Stand-in for the engine's input callbacks under MainMenuScreen's name: the same interface as InputProcessor.
package unnamed;

public interface InputHandler extends InputProcessor {
}
