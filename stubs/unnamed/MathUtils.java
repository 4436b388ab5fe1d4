// Stand-in for the engine's math utilities: random numbers.
package unnamed;

import java.util.Random;

public class MathUtils {
    private static final Random random = new Random();

    /** A random number from start to end, both inclusive. */
    public static int random(int start, int end) {
        return start + random.nextInt(end - start + 1);
    }
}
