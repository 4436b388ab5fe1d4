package unnamed;

public final class ArrayChecks {
  public static Object requireNonNullAt( Object item, int index) {
    // Manually check the item at the given index so that we can provide an informative exception
    // message that contains the index.
    if (item == null) {
      throw new NullPointerException("at index " + index);
    }
    return item;
  }

  public static Object[] requireAllNonNull(Object... array) {
    // Manually check each item in the array so that we can provide an informative exception
    // message that contains the index.
    return checkAllNonNull(array, array.length);
  }

  public static  <T> T[] copyArray(T[] array, int length) {
    return ArrayFactory.newArray(array, length);
  }

  /**
   * Checks only the first count entries. A count above array.length throws
   * ArrayIndexOutOfBoundsException.
   */
  public static Object[] checkAllNonNull(Object[] array, int count) {
    for (int i = 0; i < count; i++) {
      requireNonNullAt(array[i], i);
    }
    return array;
  }
}
