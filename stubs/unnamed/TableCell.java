// Stand-in for the engine's table cell: what GameBase.add returns for the actor it adds.
package unnamed;

public class TableCell {
    /** Asks for the row's spare width; the tables of this engine lay nothing out, so it changes nothing. */
    public TableCell expandX() {
        return this;
    }
}
