// Stand-in for the engine's time utilities, under the only name the game uses: the current time in milliseconds.
package unnamed;

public class TimeUtils {
    public static long a() {
        return System.currentTimeMillis();
    }
}
