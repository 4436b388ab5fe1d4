package unnamed;

/**
 * One move of a bead from (fromX, fromY) to (toX, toY); x is the board row (0-8), y the column (0-4).
 */
public class Move {

    public int fromX, fromY, toX, toY;

    public Move(int fromX, int fromY, int toX, int toY) {
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    /**
     * Rows 0 and 8 link columns 0, 2 and 4 directly, so a step along them spans two columns and a
     * jump four; everywhere else a jump spans two rows or two columns.
     */
    public boolean isJump() {
        if (fromX == toX && (fromX == 0 || fromX == 8))
            return Math.abs(toY - fromY) == 4;
        return Math.abs(toX - fromX) == 2 || Math.abs(toY - fromY) == 2;
    }

    /**
     * The cell a jump passes over: the midpoint of its two ends.
     */
    public Cell getJumpedCell(GameBoard board) {
        return board.tiles[(fromX + toX) / 2][(fromY + toY) / 2];
    }
}
