// Stand-in for the engine's text widget: an actor showing text in a font and colour, sized to the text.
package unnamed;

public class Label extends Actor {
    public static class Style {
        public BitmapFont font;
        public Color fontColor;

        public Style(BitmapFont font, Color fontColor) {
            this.font = font;
            this.fontColor = fontColor;
        }
    }

    private final Style style;
    private CharSequence text;

    public Label(CharSequence text, Style style) {
        this.style = style;
        setText(text);
    }

    /** Sets the text and sizes the label to it: a line height per line, half a line height per character. */
    public void setText(CharSequence text) {
        this.text = text == null ? "" : text;
        int longest = 0;
        String[] lines = this.text.toString().split("\n", -1);
        for (String line : lines) longest = Math.max(longest, line.length());
        float lineHeight = style.font.getLineHeight();
        setSize(longest * lineHeight / 2, lines.length * lineHeight);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        style.font.draw(batch, text, getX(), getY() + getHeight(), getWidth(), 8, false);
    }
}
