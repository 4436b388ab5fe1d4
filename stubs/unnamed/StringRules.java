// Stands in for the string rule that StringValidator passes to.
package unnamed;

public final class StringRules {
    /** A message is valid when it holds at least one character other than white space. */
    public static boolean isValid(String message) {
        return message != null && !message.trim().isEmpty();
    }
}
