package unnamed;

/**
 * Holder of the Listener type: the activity is told when the game has started (and again when the
 * consent form is answered), so that consent and the update check can follow.
 */
public final class AppUpdateHelper {
    public interface Listener {
        void onInitializationComplete();
    }
}
