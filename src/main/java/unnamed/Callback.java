package unnamed;

/**
 * Work handed to HorseGame.runDelayed.
 */
public interface Callback {
    void invoke();
}
