package unnamed;

/**
 * An actor showing one picture on the screen; the main menu holds its app icon as one.
 */
public class BoardView extends Button {
    public BoardView(TextureRegion region) {
        super(region);
    }
}
