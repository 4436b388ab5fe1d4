/*
 * Builds a grid of 105-pixel cells in a 720 by 1280 space, links chosen cells to neighbours in
 * eight directions, and moves pieces over it. performMove animates one step on the live board: the
 * start cell slides to the target, a runnable moves the piece and logs a MoveRecord in the
 * screen's pendingMoves, capturing any jumped piece, the cell snaps back, and a second runnable
 * either chains another jump or ends the turn. Ending a turn pushes the records to moveHistory,
 * flips playerTurnIsTop and switches timers. applyMove makes the same cell changes instantly, so
 * the CPU can score follow-up jumps on copyBoard copies.
 */
package unnamed;

import java.util.ArrayList;

public class GameBoard extends GameBase {

    /**
     * Application listener cast to HorseGame; its screen holds the turn flag, timers, history and
     * piece lists that performMove updates.
     */
    public HorseGame state;

    /**
     * Indexed [row][column]; each cell's row and column fields repeat its indices, and a Move's
     * fromX and toX select the first index.
     */
    public Cell[][] tiles;

    /**
     * rows is the first dimension of tiles and columns the second. linkTiles hard-codes
     * indices up to tiles[8][4], so anything smaller than 9 by 5 throws
     * ArrayIndexOutOfBoundsException during construction.
     */
    public GameBoard(int rows, int columns) {

        // Every board reads the listener here, copies included, so construction throws
        // ClassCastException if the listener is not a HorseGame.
        state = ((HorseGame) Gdx.app.getApplicationListener());

        tiles = new Cell[rows][columns];

        // initTiles must run first, because linkTiles dereferences cells that stay null until
        // initTiles creates them.
        initTiles();

        linkTiles();

    }

    /**
     * Static accessor the anonymous runnables in performMove use to reach the screen through a
     * board.
     */
    public static HorseGame getState(GameBoard gameBoard) {
        return gameBoard.state;
    }

    /**
     * Returns the index of the smallest score, taking the first one on ties; see
     * indexOfMinDistance.
     */
    public static int pickBest(GameBoard gameBoard, ArrayList<Double> distances) {
        return gameBoard.indexOfMinDistance(distances);
    }

    /**
     * applyMove returns COMPLETED on every path, including when the start cell has no piece.
     */
    public enum MoveResult {

        COMPLETED


    }

    /**
     * Always builds a fresh 9 by 5 board, whatever the receiver's size, and loops over the copy's
     * dimensions, so otherBoard must be at least 9 by 5. Cell positions come from the new board's
     * initTiles; only row, column, centre, the occupied flag and the piece are carried over. Cells
     * without a piece are left as the Cell constructor made them.
     */
    public GameBoard copyBoard(GameBoard otherBoard) {

        GameBoard copy = new GameBoard(9, 5);

        for(int i = 0; i < copy.tiles.length; i++) {

            for(int j = 0; j < copy.tiles[0].length; j++) { // copying all the data

                copy.tiles[i][j].row = otherBoard.tiles[i][j].row;
                copy.tiles[i][j].column = otherBoard.tiles[i][j].column;

                copy.tiles[i][j].centerX = otherBoard.tiles[i][j].centerX;
                copy.tiles[i][j].centerY = otherBoard.tiles[i][j].centerY;

                boolean isOccupied = otherBoard.tiles[i][j].isOccupied();
                copy.tiles[i][j].setOccupied(isOccupied);

                if(otherBoard.tiles[i][j].getPiece() != null) {
                    Piece hostPiece = otherBoard.tiles[i][j].getPiece();
                    Piece copyPiece = otherBoard.tiles[i][j].getPiece().copy(hostPiece);
                    copy.tiles[i][j].setPiece(copyPiece);
                }

            }

        }

        return copy;

    }

    /**
     * Needs a piece on the move's start cell; without one it prints a message and returns before
     * disabling input or starting any tween. The board itself changes only inside moveRunnable,
     * which the tween sequence runs after the slide.
     */
    public void performMove(final GameBoard gameBoard, final Move move) {

        // This local tiles reads the board passed in, not this.tiles; the runnables likewise
        // change gameBoard while reaching the screen through this board's state.
        final Cell[][] tiles = gameBoard.tiles;
        final Cell from = tiles[move.fromX][move.fromY]; // get the cell the move starts on
        final Cell to = tiles[move.toX][move.toY]; // get the cell the move targets

        final boolean isJump;

        if(from.getPiece() == null) {
            System.out.println("Something went wrong!");

            return;
        }

        // Within this class, input comes back on only in the end-of-turn branches of turnRunnable,
        // so it stays off through chained jumps and while a human chooses among several
        // follow-ups.
        state.onMoveStarted();
        state.screen.inputEnabled = false;

        // Final so both runnables see the same value.
        isJump = move.isJump(); // check if the desired move is a jump

        final Piece piece = from.getPiece();

        // The start cell itself is tweened to the target, so its old position is saved to put it
        // back once the piece has been handed over.
        final float oldX = from.getX();
        final float oldY = from.getY();

        final float newX = to.getX();
        final float newY = to.getY();

        // Runs once the 0.25-second slide finishes and does all board bookkeeping for this step.
        final Runnable moveRunnable = new Runnable() {

            @Override
            public void run() {

                to.setOccupied(true); // make the targeted cell occupied
                to.setPiece(piece); // occupy the cell with the piece

                from.setOccupied(false); // free the start cell
                from.setPiece(null);

                // The piece's X holds the row index and Y the column, matching how a Move uses
                // fromX and fromY.
                piece.setX(to.row);
                piece.setY(to.column);

                if(isJump) { // if the desired move is a jump

                    // Every read of the jumped piece must come before setPiece(null) on that cell
                    // below. Both the MoveRecord and the transfer from livePieces to
                    // capturedPieces need it.
                    GameBoard.getState(GameBoard.this).screen.pendingMoves.add(new MoveRecord(piece, move.getJumpedCell(gameBoard).getPiece(), from.row, from.column, to.row, to.column));

                    GameBoard.getState(GameBoard.this).screen.livePieces.remove(move.getJumpedCell(gameBoard).getPiece());
                    GameBoard.getState(GameBoard.this).screen.capturedPieces.add(move.getJumpedCell(gameBoard).getPiece());

                    // Called while the jumped cell still holds the captured piece; that cell is
                    // cleared only afterwards.
                    GameBoard.getState(GameBoard.this).onPieceCaptured();

                    move.getJumpedCell(gameBoard).setOccupied(false);
                    move.getJumpedCell(gameBoard).setPiece(null);

                } else {
                    // A plain step records null as the captured piece. Records of one turn build
                    // up in pendingMoves until an end-of-turn branch pushes them as one list.
                    GameBoard.getState(GameBoard.this).screen.pendingMoves.add(new MoveRecord(piece, null, from.row, from.column, to.row, to.column));
                }

            }
        };

        // Runs after the start cell is back in place. A jump with no follow-up ends the turn and
        // resets movesWithoutCapture, a jump with follow-ups keeps the same turn open, and a plain
        // step ends the turn and adds one to movesWithoutCapture.
        final Runnable turnRunnable = new Runnable() {

            @Override
            public void run() {

                if(isJump && to != null) { // if the piece has performed a jump to a targeted cell

                    // moveRunnable has already cleared the jumped cell, so getJumpMoves sees the board
                    // after the capture.
                    ArrayList<Move> subsequentMoves = to.getPiece().getJumpMoves(gameBoard, to.getPiece()); // get the subsequent moves for that piece

                    if(subsequentMoves.size() == 0) { // if there aren't any more
                        // endTurn

                        GameBoard.getState(GameBoard.this).screen.movesWithoutCapture = 0;

                        // The records are copied into a new list before pendingMoves is cleared,
                        // so the history entry keeps them; a double jump, for example, pushes one
                        // list holding two records.
                        ArrayList<MoveRecord> addedMoves = new ArrayList<>();
                        addedMoves.addAll(GameBoard.getState(GameBoard.this).screen.pendingMoves);

                        GameBoard.getState(GameBoard.this).screen.moveHistory.push(addedMoves);
                        GameBoard.getState(GameBoard.this).screen.pendingMoves.clear();

                        // Deselects and drops the selected piece so the next side starts with
                        // none.
                        if(GameBoard.getState(GameBoard.this).screen.selectedPiece != null)
                            GameBoard.getState(GameBoard.this).screen.selectedPiece.setSelected(false);

                        GameBoard.getState(GameBoard.this).screen.selectedPiece = null;

                        // The flip must precede onTurnChanged and every check below, since they
                        // all read the new side. With vsCpu, playerTurnIsTop true means the CPU
                        // moves next.
                        GameBoard.getState(GameBoard.this).screen.playerTurnIsTop = !GameBoard.getState(GameBoard.this).screen.playerTurnIsTop;

                        GameBoard.getState(GameBoard.this).screen.onTurnChanged();

                        // Highlights movable pieces whenever a human side moves next, but not when
                        // the CPU does.
                        if(!GameBoard.getState(GameBoard.this).screen.playerTurnIsTop || !GameBoard.getState(GameBoard.this).screen.vsCpu)
                            GameBoard.getState(GameBoard.this).screen.highlightMovablePieces();

                        // Clears the lock that is set while a human picks among several follow-up
                        // jumps.
                        GameBoard.getState(GameBoard.this).screen.moveLocked = false;
                        GameBoard.getState(GameBoard.this).screen.inputEnabled = true;

                        if(GameBoard.getState(GameBoard.this).screen.playerTurnIsTop && GameBoard.getState(GameBoard.this).screen.vsCpu)
                            GameBoard.getState(GameBoard.this).screen.showDialogAfterTween("forCpuMove", false);

                        // Two-player mode runs only the mover's timer. CPU mode only touches
                        // cpuTween, running it on the CPU's turn and stopping it otherwise.
                        if(!GameBoard.getState(GameBoard.this).screen.vsCpu) {
                            if(GameBoard.getState(GameBoard.this).screen.playerTurnIsTop) {
                                GameBoard.getState(GameBoard.this).screen.playerTween.pause();
                                GameBoard.getState(GameBoard.this).screen.cpuTween.resume();
                                GameBoard.getState(GameBoard.this).screen.cpuPiece.setScale(1, 1);
                            } else {
                                GameBoard.getState(GameBoard.this).screen.cpuTween.pause();
                                GameBoard.getState(GameBoard.this).screen.playerTween.resume();
                                GameBoard.getState(GameBoard.this).screen.playerPiece.setScale(1, 1);
                            }
                        } else {
                            if(GameBoard.getState(GameBoard.this).screen.playerTurnIsTop) {
                                GameBoard.getState(GameBoard.this).screen.cpuTween.resume();

                                GameBoard.getState(GameBoard.this).screen.cpuPiece.setScale(1, 1);
                            } else {
                                GameBoard.getState(GameBoard.this).screen.cpuTween.pause();
                            }
                        }

                    } else { // if the current piece has more moves available

                        if(subsequentMoves.size() == 1) { // if there is only one, we immediately trigger that

                            Move move = subsequentMoves.get(0);

                            // A lone follow-up jump starts a new animated performMove;
                            // pendingMoves keeps growing and the turn stays open until a jump has
                            // no follow-up.
                            gameBoard.performMove(gameBoard, move);

                        } else {

                            // When the CPU owns the chain it chooses among several follow-ups
                            // itself; a human player gets them marked instead.
                            if(GameBoard.getState(GameBoard.this).screen.playerTurnIsTop && GameBoard.getState(GameBoard.this).screen.vsCpu) {

                                // Each candidate is played on a throwaway copy, including any
                                // further jumps applyMove chains, and topBot scores the copy; the
                                // lowest score wins. With scores 3.0, 1.5 and 1.5 the second
                                // candidate is taken.
                                ArrayList<Double> distances = new ArrayList<>();

                                for(int i = 0; i < subsequentMoves.size(); i++) {

                                    Move move = subsequentMoves.get(i);
                                    // copyBoard builds a new grid from the live board's current
                                    // cells, so applyMove below changes that grid's cells instead
                                    // of the live ones.
                                    GameBoard tempBoard = gameBoard.copyBoard(gameBoard);

                                    tempBoard.applyMove(tempBoard, move);

                                    distances.add(GameBoard.getState(GameBoard.this).screen.topBot.evaluate(tempBoard));

                                }

                                int bestIndex = pickBest(GameBoard.this, distances);

                                Move desiredSubsequent = subsequentMoves.get(bestIndex);

                                // Starts the chosen jump as a new animated move on the live board;
                                // the return after it skips the marking path below.
                                GameBoard.this.performMove(gameBoard, desiredSubsequent);

                                return;

                            }
                            // decide which one of the moves of that piece to choose

                            GameBoard.getState(GameBoard.this).screen.moveLocked = true;

                            // Input stays disabled here, and moveLocked stays true until a later
                            // end of turn resets it.
                            GameBoard.getState(GameBoard.this).screen.markMoves(gameBoard, subsequentMoves);

                        }

                    }

                } else if(!isJump) {
                    // endTurn

                    GameBoard.getState(GameBoard.this).screen.movesWithoutCapture++;

                    // Same end-of-turn steps as after a final jump, except that
                    // movesWithoutCapture was raised instead of reset.
                    ArrayList<MoveRecord> addedMoves = new ArrayList<>();
                    addedMoves.addAll(GameBoard.getState(GameBoard.this).screen.pendingMoves);

                    GameBoard.getState(GameBoard.this).screen.moveHistory.push(addedMoves);
                    GameBoard.getState(GameBoard.this).screen.pendingMoves.clear();

                    if(GameBoard.getState(GameBoard.this).screen.selectedPiece != null)
                        GameBoard.getState(GameBoard.this).screen.selectedPiece.setSelected(false);

                    GameBoard.getState(GameBoard.this).screen.selectedPiece = null;

                    GameBoard.getState(GameBoard.this).screen.playerTurnIsTop = !GameBoard.getState(GameBoard.this).screen.playerTurnIsTop;

                    GameBoard.getState(GameBoard.this).screen.onTurnChanged();

                    if(!GameBoard.getState(GameBoard.this).screen.playerTurnIsTop || !GameBoard.getState(GameBoard.this).screen.vsCpu)
                        GameBoard.getState(GameBoard.this).screen.highlightMovablePieces();

                    GameBoard.getState(GameBoard.this).screen.moveLocked = false;
                    GameBoard.getState(GameBoard.this).screen.inputEnabled = true;

                    if(GameBoard.getState(GameBoard.this).screen.playerTurnIsTop && GameBoard.getState(GameBoard.this).screen.vsCpu)
                        GameBoard.getState(GameBoard.this).screen.showDialogAfterTween("forCpuMove", false);

                    // after 50 moves without a capture against the cpu
                    if(GameBoard.getState(GameBoard.this).screen.vsCpu && GameBoard.getState(GameBoard.this).screen.movesWithoutCapture >= 50) {
                        // In CPU mode the counter counts steps of both sides. It is reset before
                        // the dialog shows, so the dialog shows once per 50 non-capturing moves: at
                        // the 50th, the 100th, and so on.
                        GameBoard.getState(GameBoard.this).screen.movesWithoutCapture = 0;

                        AiPlayer player = new AiPlayer(GameBoard.getState(GameBoard.this));

                        player.show(
                                GameBoard.getState(GameBoard.this).stage);

                    }

                    // Same timer handover as in the capture branch above.
                    if(!GameBoard.getState(GameBoard.this).screen.vsCpu) {
                        if(GameBoard.getState(GameBoard.this).screen.playerTurnIsTop) {
                            GameBoard.getState(GameBoard.this).screen.playerTween.pause();
                            GameBoard.getState(GameBoard.this).screen.cpuTween.resume();
                            GameBoard.getState(GameBoard.this).screen.cpuPiece.setScale(1, 1);
                        } else {
                            GameBoard.getState(GameBoard.this).screen.cpuTween.pause();
                            GameBoard.getState(GameBoard.this).screen.playerTween.resume();
                            GameBoard.getState(GameBoard.this).screen.playerPiece.setScale(1, 1);
                        }
                    } else {
                        if(GameBoard.getState(GameBoard.this).screen.playerTurnIsTop) {
                            GameBoard.getState(GameBoard.this).screen.cpuTween.resume();

                            GameBoard.getState(GameBoard.this).screen.cpuPiece.setScale(1, 1);
                        } else {
                            GameBoard.getState(GameBoard.this).screen.cpuTween.pause();
                        }
                    }

                }

            }
        };

        // Order matters: slide for 0.25 s, hand the piece over, snap the start cell back in 0.01
        // s, then settle the turn. turnRunnable must come after moveRunnable because it reads the
        // piece moveRunnable put on the target cell.
        from.addAction(Tweens.sequence(
                Tweens.moveTo(
                        newX, newY, 0.25f
                ),

                Tweens.run(
                        moveRunnable
                ),

                Tweens.moveTo(
                        oldX, oldY, 0.01f
                ),

                Tweens.run(
                        turnRunnable
                )

        ));

    }

    /**
     * Scans every cell of the given board, not this one, and counts pieces whose side matches;
     * empty cells are skipped, and a side with no pieces gives 0.
     */
    public int countPieces(GameBoard board, Piece.PieceSide side) {

        int count = 0;

        for(int i = 0; i < board.tiles.length; i++) {
            for(int j = 0; j < board.tiles[0].length; j++) {

                Cell targeted = board.tiles[i][j];

                if(targeted.getPiece() == null)
                    continue;

                if(targeted.getPiece().getSide() == side)
                    count++;

            }
        }

        return count;

    }

    /**
     * Two passes: the first finds the minimum, the second returns the first index holding it, so
     * ties go to the lowest index; for 2.0, 0.5, 0.5 it returns 1. An empty list, or one of only
     * NaN values, matches nothing and falls through to 0.
     */
    public final int indexOfMinDistance(ArrayList<Double> distances) {

        double min = Double.POSITIVE_INFINITY;

        for(int i = 0; i < distances.size(); i++) {
            double current = distances.get(i);

            if(current < min) {
                min = current;
            }

        }

        for(int i = 0; i < distances.size(); i++) {
            double value = distances.get(i);

            if(value == min) {
                return i;
            }
        }

        return 0;

    }

    /**
     * Gathers one side's pieces in row-major order, row 0 first and left to right within each row.
     */
    public ArrayList<Piece> collectPieces(GameBoard board, Piece.PieceSide side) {

        ArrayList<Piece> pieces = new ArrayList<>();

        for(int i = 0; i < board.tiles.length; i++) {
            for(int j = 0; j < board.tiles[0].length; j++) {

                Cell targeted = board.tiles[i][j];

                if(targeted.getPiece() == null)
                    continue;

                if(targeted.getPiece().getSide() != side)
                    continue;

                pieces.add(targeted.getPiece());

            }
        }

        return pieces;

    }

    /**
     * Creates every cell, sets its position, centre and indices, and adds it row by row; y falls
     * by one cell per row, so row 0 is drawn at the top.
     */
    public final void initTiles() {

        float startX;
        float startY;

        float widthSize;
        float heightSize;

        widthSize = tiles[0].length * 105f;
        heightSize = tiles.length * 105f;

        // centre the grid horizontally and vertically
        startX = (720f - widthSize) / 2f;
        // For 9 by 5 the grid is 525 wide and 945 high, so startX is 97.5. The centred grid's top
        // is 1280 - 167.5 = 1112.5; one cell height lower gives 1007.5, and adding 75 puts row 0
        // at 1082.5. Row 8 then lands at 1082.5 - 8 * 105 = 242.5.
        startY = 1280f - (1280f - heightSize) / 2f + 75f - 105f;

        for(int i = 0; i < tiles.length; i++) {

            float xPos = startX;

            for(int j = 0; j < tiles[0].length; j++) {

                tiles[i][j] = new Cell(105f, 105f, false);

                tiles[i][j].setPosition(xPos, startY);
                // The centre is the lower-left position plus half the 105 cell size.
                tiles[i][j].centerX = xPos + 52.5f;
                tiles[i][j].centerY = 52.5f + startY;

                tiles[i][j].row = i;
                tiles[i][j].column = j;

                xPos += 105f;

                add(tiles[i][j]);

            }

            // Each new row starts 105 lower, at the same startX.
            startY -= 105f;

            row();

        }

    }

    /**
     * Links only the cells that make up the board shape: rows 2 to 6 form a full 5 by 5 block,
     * rows 0 and 8 use columns 0, 2 and 4, and rows 1 and 7 use columns 1 to 3. The eight
     * remaining cells get no links, and any direction not set here stays unset. Links are set from
     * both ends, for example [0][0].downRight is [1][1] and [1][1].upLeft is [0][0].
     */
    public final void linkTiles() {

        // 0 (startX, startY)

        tiles[0][0].right = tiles[0][2];
        // In rows 0 and 8, right and left skip a column, since columns 1 and 3 are not used there.
        tiles[0][0].downRight = tiles[1][1];

        tiles[0][2].left = tiles[0][0];
        tiles[0][2].right = tiles[0][4];
        tiles[0][2].down = tiles[1][2];

        tiles[0][4].left = tiles[0][2];
        tiles[0][4].downLeft = tiles[1][3];

        // 1st row

        tiles[1][1].right = tiles[1][2];
        tiles[1][1].upLeft = tiles[0][0];
        tiles[1][1].downRight = tiles[2][2];

        tiles[1][2].left = tiles[1][1];
        tiles[1][2].right = tiles[1][3];
        tiles[1][2].up = tiles[0][2];
        tiles[1][2].down = tiles[2][2];

        tiles[1][3].left = tiles[1][2];
        tiles[1][3].upRight = tiles[0][4];
        tiles[1][3].downLeft = tiles[2][2];

        // 2nd row

        tiles[2][0].right = tiles[2][1];
        // Within the block, diagonal links exist only on cells whose row plus column is even, such
        // as [2][2], [3][1] and [4][0].
        tiles[2][0].down = tiles[3][0];
        tiles[2][0].downRight = tiles[3][1];

        tiles[2][1].left = tiles[2][0];
        tiles[2][1].right = tiles[2][2];
        tiles[2][1].down = tiles[3][1];

        tiles[2][2].left = tiles[2][1];
        tiles[2][2].right = tiles[2][3];
        // The top wing joins the block only through [2][2], the only row-2 cell linked upward.
        tiles[2][2].up = tiles[1][2];
        tiles[2][2].down = tiles[3][2];
        tiles[2][2].upLeft = tiles[1][1];
        tiles[2][2].upRight = tiles[1][3];
        tiles[2][2].downLeft = tiles[3][1];
        tiles[2][2].downRight = tiles[3][3];

        tiles[2][3].left = tiles[2][2];
        tiles[2][3].right = tiles[2][4];
        tiles[2][3].down = tiles[3][3];

        tiles[2][4].left = tiles[2][3];
        tiles[2][4].down = tiles[3][4];
        tiles[2][4].downLeft = tiles[3][3];

        // 3rd row

        tiles[3][0].right = tiles[3][1];
        tiles[3][0].up = tiles[2][0];
        tiles[3][0].down = tiles[4][0];

        tiles[3][1].left = tiles[3][0];
        tiles[3][1].right = tiles[3][2];
        tiles[3][1].up = tiles[2][1];
        tiles[3][1].down = tiles[4][1];
        tiles[3][1].upLeft = tiles[2][0];
        tiles[3][1].upRight = tiles[2][2];
        tiles[3][1].downLeft = tiles[4][0];
        tiles[3][1].downRight = tiles[4][2];

        tiles[3][2].left = tiles[3][1];
        tiles[3][2].right = tiles[3][3];
        tiles[3][2].up = tiles[2][2];
        tiles[3][2].down = tiles[4][2];

        tiles[3][3].left = tiles[3][2];
        tiles[3][3].right = tiles[3][4];
        tiles[3][3].up = tiles[2][3];
        tiles[3][3].down = tiles[4][3];
        tiles[3][3].upLeft = tiles[2][2];
        tiles[3][3].upRight = tiles[2][4];
        tiles[3][3].downLeft = tiles[4][2];
        tiles[3][3].downRight = tiles[4][4];

        tiles[3][4].left = tiles[3][3];
        tiles[3][4].up = tiles[2][4];
        tiles[3][4].down = tiles[4][4];

        // 4th row

        tiles[4][0].right = tiles[4][1];
        tiles[4][0].up = tiles[3][0];
        tiles[4][0].down = tiles[5][0];
        tiles[4][0].upRight = tiles[3][1];
        tiles[4][0].downRight = tiles[5][1];

        tiles[4][1].left = tiles[4][0];
        tiles[4][1].right = tiles[4][2];
        tiles[4][1].up = tiles[3][1];
        tiles[4][1].down = tiles[5][1];

        tiles[4][2].left = tiles[4][1];
        tiles[4][2].right = tiles[4][3];
        tiles[4][2].up = tiles[3][2];
        tiles[4][2].down = tiles[5][2];
        tiles[4][2].upLeft = tiles[3][1];
        tiles[4][2].upRight = tiles[3][3];
        tiles[4][2].downLeft = tiles[5][1];
        tiles[4][2].downRight = tiles[5][3];

        tiles[4][3].left = tiles[4][2];
        tiles[4][3].right = tiles[4][4];
        tiles[4][3].up = tiles[3][3];
        tiles[4][3].down = tiles[5][3];

        tiles[4][4].left = tiles[4][3];
        tiles[4][4].up = tiles[3][4];
        tiles[4][4].down = tiles[5][4];
        tiles[4][4].upLeft = tiles[3][3];
        tiles[4][4].downLeft = tiles[5][3];

        // 5th row

        tiles[5][0].right = tiles[5][1];
        tiles[5][0].up = tiles[4][0];
        tiles[5][0].down = tiles[6][0];

        tiles[5][1].left = tiles[5][0];
        tiles[5][1].right = tiles[5][2];
        tiles[5][1].up = tiles[4][1];
        tiles[5][1].down = tiles[6][1];
        tiles[5][1].upLeft = tiles[4][0];
        tiles[5][1].upRight = tiles[4][2];
        tiles[5][1].downLeft = tiles[6][0];
        tiles[5][1].downRight = tiles[6][2];

        tiles[5][2].left = tiles[5][1];
        tiles[5][2].right = tiles[5][3];
        tiles[5][2].up = tiles[4][2];
        tiles[5][2].down = tiles[6][2];

        tiles[5][3].left = tiles[5][2];
        tiles[5][3].right = tiles[5][4];
        tiles[5][3].up = tiles[4][3];
        tiles[5][3].down = tiles[6][3];
        tiles[5][3].upLeft = tiles[4][2];
        tiles[5][3].upRight = tiles[4][4];
        tiles[5][3].downLeft = tiles[6][2];
        tiles[5][3].downRight = tiles[6][4];

        tiles[5][4].left = tiles[5][3];
        tiles[5][4].up = tiles[4][4];
        tiles[5][4].down = tiles[6][4];

        // 6th row

        tiles[6][0].right = tiles[6][1];
        tiles[6][0].up = tiles[5][0];
        tiles[6][0].upRight = tiles[5][1];

        tiles[6][1].left = tiles[6][0];
        tiles[6][1].right = tiles[6][2];
        tiles[6][1].up = tiles[5][1];

        tiles[6][2].left = tiles[6][1];
        tiles[6][2].right = tiles[6][3];
        tiles[6][2].up = tiles[5][2];
        // [6][2] is the only row-6 cell linked downward, so the bottom wing joins the block only
        // through it.
        tiles[6][2].down = tiles[7][2];
        tiles[6][2].upLeft = tiles[5][1];
        tiles[6][2].upRight = tiles[5][3];
        tiles[6][2].downLeft = tiles[7][1];
        tiles[6][2].downRight = tiles[7][3];

        tiles[6][3].left = tiles[6][2];
        tiles[6][3].right = tiles[6][4];
        tiles[6][3].up = tiles[5][3];

        tiles[6][4].left = tiles[6][3];
        tiles[6][4].up = tiles[5][4];
        tiles[6][4].upLeft = tiles[5][3];

        // 7th row

        tiles[7][1].right = tiles[7][2];
        // Row 7 mirrors row 1, with diagonals running out to the corners of row 8.
        tiles[7][1].upRight = tiles[6][2];
        tiles[7][1].downLeft = tiles[8][0];

        tiles[7][2].left = tiles[7][1];
        tiles[7][2].right = tiles[7][3];
        tiles[7][2].up = tiles[6][2];
        tiles[7][2].down = tiles[8][2];

        tiles[7][3].left = tiles[7][2];
        tiles[7][3].upLeft = tiles[6][2];
        tiles[7][3].downRight = tiles[8][4];

        // 8th row

        tiles[8][0].right = tiles[8][2];
        tiles[8][0].upRight = tiles[7][1];

        tiles[8][2].left = tiles[8][0];
        tiles[8][2].right = tiles[8][4];
        tiles[8][2].up = tiles[7][2];

        tiles[8][4].left = tiles[8][2];
        tiles[8][4].upLeft = tiles[7][3];

    }

    /**
     * Plays a move instantly on the given board with no tween, history, captured-piece list or
     * turn change, for scoring copies. A jump keeps going while follow-ups exist: a lone one is
     * taken directly, and among several a random one is picked through MathUtils.random, whose int
     * bounds are both inclusive, so 0 to size - 1 covers every index.
     */
    public MoveResult applyMove(GameBoard gameBoard, Move moveData) {

        Cell[][] tiles = gameBoard.tiles;

        Cell start = tiles[moveData.fromX][moveData.fromY]; // get the cell the move starts on
        Cell target = tiles[moveData.toX][moveData.toY]; // get the cell the move targets
        boolean isJump = moveData.isJump(); // check if the desired move is a jump

        Piece piece = start.getPiece();

        if(piece == null) {
            System.out.println("some error occurred");
            return MoveResult.COMPLETED;
        }

        target.setOccupied(true); // make the targeted cell occupied
        target.setPiece(piece); // occupy the cell with the piece

        start.setOccupied(false); // free the start cell
        start.setPiece(null);

        piece.setX(target.row);
        piece.setY(target.column);

        if(isJump) { // if the desired move is a jump

            // Cleared before getJumpMoves so follow-up moves see the capture. Unlike performMove, this
            // records the captured piece nowhere.
            moveData.getJumpedCell(gameBoard).setOccupied(false);
            moveData.getJumpedCell(gameBoard).setPiece(null);

            ArrayList<Move> subsequentMoves = target.getPiece().getJumpMoves(gameBoard, target.getPiece()); // get the subsequent moves for that piece

            if(subsequentMoves.size() == 1) { // if there is only one, we immediately trigger that

                Move move = subsequentMoves.get(0);

                // Each recursive call applies the next jump and looks for more, so a whole chain
                // resolves before this call returns, stopping only when the piece has no jump
                // moves left.
                applyMove(gameBoard, move);

            } else if(subsequentMoves.size() > 1) {
                // pick one of the moves at random

                applyMove(gameBoard, subsequentMoves.get(MathUtils.random(0, subsequentMoves.size() - 1)));

            }

        }

        return MoveResult.COMPLETED;

    }

}
