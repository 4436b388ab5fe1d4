// Stand-in for the engine's table: a group with a background. It lays nothing out (rows and alignment change nothing): its actors keep the positions they are given.
package unnamed;

public class GameBase extends Group {
    private Drawable background;

    public TableCell add(Actor actor) {
        addActor(actor);
        return new TableCell();
    }

    public void row() {
    }

    public void align(int align) {
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (background != null) background.draw(batch, getX(), getY(), getWidth(), getHeight());
        super.draw(batch, parentAlpha);
    }
}
