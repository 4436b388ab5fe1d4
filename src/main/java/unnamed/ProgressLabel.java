package unnamed;

/**
 * The loading progress as a whole percentage: setValue(25.4f) shows "25".
 */
public class ProgressLabel extends Actor {
    public String text;

    public void setColor(Color color) {
        getColor().set(color);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(float percent) {
        setText(String.valueOf((int) percent));
    }
}
