// Stand-in for the engine's math utilities, under the only name the game uses: random numbers.
package unnamed;

import java.util.Random;

public class pi0 {
    private static final Random random = new Random();

    /** A random number from start to end, both inclusive. */
    public static int h(int start, int end) {
        return start + random.nextInt(end - start + 1);
    }
}
