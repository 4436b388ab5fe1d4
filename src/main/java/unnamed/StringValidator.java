/*
 * Delegates validation entirely to StringRules.isValid and returns its result.
 */
package unnamed;

public class StringValidator {
	public static boolean isValid(String message) {
		return StringRules.isValid(message);
	}
}
