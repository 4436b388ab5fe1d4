package unnamed;

/**
 * Told when the CPU side is to move on the given board.
 */
public interface MoveListener {
    void onMove(GameBoard board);
}
