package unnamed;

/**
 * One step as it was played, kept for undo: the piece, the piece it captured (or null) and both ends.
 */
public class MoveRecord {

    public Piece piece;
    public Piece capturedPiece;
    public int fromX, fromY, toX, toY;

    public MoveRecord(Piece piece, Piece capturedPiece, int fromX, int fromY, int toX, int toY) {
        this.piece = piece;
        this.capturedPiece = capturedPiece;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
