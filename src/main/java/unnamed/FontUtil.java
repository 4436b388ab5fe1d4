package unnamed;

/**
 * The app-wide default font, set once the fonts are loaded.
 */
public class FontUtil {
    public static BitmapFont defaultFont;

    public static void setDefaultFont(BitmapFont font) {
        defaultFont = font;
    }
}
