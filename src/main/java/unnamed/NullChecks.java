/*
 * Returns the value unchanged, or throws NullPointerException when it is null, for provider
 * methods.
 */
package unnamed;

public final class NullChecks {
  public static Object checkNonNull(Object value) {
    if (value != null) {
      return value;
    } else {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
