// Stands in for Guava's ObjectArrays/Platform array factory used by ArrayChecks.copyArray.
package unnamed;

import java.util.Arrays;

public final class ArrayFactory {
    /** A new array of the same component type and the given length, holding the first entries of array. */
    public static <T> T[] newArray(T[] array, int length) {
        return Arrays.copyOf(array, length);
    }
}
