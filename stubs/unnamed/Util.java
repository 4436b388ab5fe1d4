// Stands in for Glide's Util.isValidDimensions.
package unnamed;

public final class Util {
    /** Each side must be positive or Target.SIZE_ORIGINAL. */
    public static boolean isValidDimensions(int width, int height) {
        return isValidDimension(width) && isValidDimension(height);
    }

    private static boolean isValidDimension(int dimen) {
        return dimen > 0 || dimen == Target.SIZE_ORIGINAL;
    }
}
