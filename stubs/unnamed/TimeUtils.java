// Stand-in for the engine's time utilities: the current time in milliseconds.
package unnamed;

public class TimeUtils {
    public static long millis() {
        return System.currentTimeMillis();
    }
}
