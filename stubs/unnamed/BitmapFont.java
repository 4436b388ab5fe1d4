// Stand-in for the engine's bitmap font: reads a BMFont text file (line height and page image) and loads its page; draws nothing.
package unnamed;

public class BitmapFont {
    private final TextureRegion region;
    private float lineHeight;

    /** Parses the .fnt text file and loads its page image through the resolver, beside the font file. */
    public BitmapFont(FileHandle fontFile, FileHandleResolver resolver) {
        String pageFile = null;
        for (String line : fontFile.readString().split("\r?\n")) {
            if (line.startsWith("common ")) {
                lineHeight = Float.parseFloat(value(line, "lineHeight"));
            } else if (line.startsWith("page ") && value(line, "id").equals("0")) {
                pageFile = value(line, "file").replace("\"", "");
            }
        }
        if (pageFile == null) throw new RuntimeException("Invalid font file, no page: " + fontFile.path());
        String path = fontFile.path();
        String dir = path.substring(0, path.lastIndexOf('/') + 1);
        region = new TextureRegion(new Texture(resolver.resolve(dir + pageFile)));
    }

    private static String value(String line, String key) {
        for (String field : line.split(" +")) {
            if (field.startsWith(key + "=")) return field.substring(key.length() + 1);
        }
        throw new RuntimeException("Invalid font file, no " + key + ": " + line);
    }

    public TextureRegion getRegion() {
        return region;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setColor(Color color) {
    }

    /** Draws text in a box of targetWidth starting at x, aligned by halign (1 centres); the top of the text is at y. */
    public void draw(Batch batch, CharSequence text, float x, float y, float targetWidth, int halign, boolean wrap) {
    }

    /** Draws text with its top left at (x, y). */
    public void draw(Batch batch, CharSequence text, float x, float y) {
    }
}
