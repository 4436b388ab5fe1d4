package unnamed;

/**
 * The game's named colours, and hex parsing for the rest.
 */
public class Colors {
    /** Clear colour behind the menu. */
    public static Color background = Color.valueOf("1b4d3e");
    /** Text on the dark bars. */
    public static Color TEXT = Color.valueOf("ffffff");
    /** The dot of the help page on show. */
    public static Color ACTIVE = Color.valueOf("ffca08");

    /** Parses "#rrggbb". */
    public static Color valueOf(String hex) {
        return Color.valueOf(hex);
    }
}
