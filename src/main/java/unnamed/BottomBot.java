package unnamed;

import java.util.ArrayList;

/**
 * One side's beads: places its 16 on the linked points of its four rows (0-3 for the top side,
 * 5-8 for the bottom) and tells which of them can move.
 */
public class BottomBot {

    /**
     * The live beads of both sides.
     */
    public static ArrayList<Piece> pieces = new ArrayList<>();

    public Piece.PieceSide side;

    /**
     * green: the side plays the green beads ("1"), else the red ones ("2").
     */
    public BottomBot(GameBoard board, Piece.PieceSide side, boolean green) {
        this.side = side;
        int firstRow = side == Piece.PieceSide.TOP ? 0 : 5;
        for (int x = firstRow; x < firstRow + 4; x++) {
            for (int y = 0; y < 5; y++) {
                Cell cell = board.tiles[x][y];
                // points that are not on the board have no links
                if (cell.left == null && cell.right == null)
                    continue;
                Piece piece = new Piece(green ? Piece.PieceColor.WHITE : Piece.PieceColor.BLACK, side,
                        new Sprite(board.state.assets.sprite(green ? "1" : "2")), x, y);
                cell.setPiece(piece);
                cell.setOccupied(true);
                pieces.add(piece);
            }
        }
    }

    /**
     * The pieces of side in the list that have at least one move on board.
     */
    public ArrayList<Piece> getMovablePieces(GameBoard board, ArrayList<Piece> pieces, Piece.PieceSide side) {
        ArrayList<Piece> movable = new ArrayList<>();
        for (Piece piece : pieces) {
            if (piece.getSide() == side && piece.getMoves(board, piece).size() > 0)
                movable.add(piece);
        }
        return movable;
    }
}
