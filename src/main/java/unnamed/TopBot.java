package unnamed;

import java.util.ArrayList;

/**
 * The top side, which the CPU plays. Level 1 plays a random move, level 2 the move whose board
 * evaluates lowest, level 3 the move whose worst board after the opponent's reply evaluates lowest.
 */
public class TopBot extends BottomBot {

    public int level;

    public TopBot(GameBoard board, Piece.PieceSide side, boolean green, int level) {
        super(board, side, green);
        this.level = level;
    }

    public void onMove(GameBoard board) {
        ArrayList<Move> moves = movesOf(board, side);
        if (moves.isEmpty())
            return;
        if (level == 1) {
            board.performMove(board, moves.get(MathUtils.random(0, moves.size() - 1)));
            return;
        }
        ArrayList<Double> scores = new ArrayList<>();
        for (Move move : moves) {
            GameBoard after = board.copyBoard(board);
            after.applyMove(after, move);
            double score = evaluate(after);
            if (level > 2) {
                // the opponent answers with the reply that is worst for this side
                for (Move reply : movesOf(after, Piece.PieceSide.BOTTOM)) {
                    GameBoard answered = after.copyBoard(after);
                    answered.applyMove(answered, reply);
                    score = Math.max(score, evaluate(answered));
                }
            }
            scores.add(score);
        }
        board.performMove(board, moves.get(GameBoard.pickBest(board, scores)));
    }

    public ArrayList<Move> movesOf(GameBoard board, Piece.PieceSide side) {
        ArrayList<Move> moves = new ArrayList<>();
        for (Piece piece : board.collectPieces(board, side))
            moves.addAll(piece.getMoves(board, piece));
        return moves;
    }

    /**
     * Lower is better for the top side: the bottom's beads left less the top's.
     */
    public double evaluate(GameBoard board) {
        return board.countPieces(board, Piece.PieceSide.BOTTOM) - board.countPieces(board, Piece.PieceSide.TOP);
    }
}
