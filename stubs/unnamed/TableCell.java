// Stand-in for the engine's table cell: what GameBase.add returns, the place of one actor in a row.
package unnamed;

public class TableCell {
    final Actor actor;
    final int row;

    TableCell(Actor actor, int row) {
        this.actor = actor;
        this.row = row;
    }

    /** Asks for the row's spare width; the tables of this engine lay nothing out, so it changes nothing. */
    public TableCell expandX() {
        return this;
    }
}
