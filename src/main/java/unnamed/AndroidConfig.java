package unnamed;

/**
 * Settings for starting the game on Android. The game sets none, so it holds none.
 */
public class AndroidConfig {
}
