package unnamed;

/**
 * Whether the device is online, as the platform reports it.
 */
public class Network {
    public static boolean isAvailable() {
        return ((HorseGame) Gdx.app.getApplicationListener()).isInternetOn();
    }
}
