// Stand-in for the engine's table: a group filled row by row, with an alignment and a background. It lays nothing out: its actors keep the positions they are given.
package unnamed;

public class GameBase extends Group {
    private int rows;
    private int align;
    private Drawable background;

    /** Adds the actor to the current row. */
    public TableCell add(Actor actor) {
        addActor(actor);
        return new TableCell(actor, rows);
    }

    /** Ends the current row. */
    public void row() {
        rows++;
    }

    public void align(int align) {
        this.align = align;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (background != null) background.draw(batch, getX(), getY(), getWidth(), getHeight());
        super.draw(batch, parentAlpha);
    }

    public TableCell y0(Actor actor) { return add(actor); }

    public void n1() { row(); }

    /** Takes the table off the stage. */
    public void W() { remove(); }
}
