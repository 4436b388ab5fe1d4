/*
 * Plays games on the real activity, with each test starting at the main menu. Helpers either tap
 * board points through GameHost or edit the play screen directly: empty clears the tiles, the
 * live-piece list and the highlights, put places a bead on a tile and in that list, and play sets
 * level, colour and opponent before showing the screen. Animations run on looper time, so each tap
 * that moves a bead is followed by enough frames for the slide to finish before the board is
 * checked. Row 0 is at the top of the board and columns count from the left.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Games played by taps through AndroidLauncher and HorseGame: moves, chains, undo, the CPU, the win. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
    /**
     * The bottom side moves first, since playerTurnIsTop starts false.
     */
    static final Piece.PieceSide TOP = Piece.PieceSide.TOP, BOTTOM = Piece.PieceSide.BOTTOM;
    HorseGame game;
    GamePlayScreen screen;

    @Before
    public void start() {
        // firstRun is written with commit, synchronously, before the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.renreto.sixteenbeads", 0).edit()
                .putBoolean("firstRun", false).commit();
        GameHost.start();
        game = GameHost.game();
        // Every play call shows this same screen object again.
        screen = game.screen;
    }

    /** Taps the board point at row x, column y. */
    static void tapCell(int x, int y) {
        // Column y maps to world x 150 + 105y and row x to world y 1135 - 105x, so cell (4, 2)
        // lands at world (360, 715).
        GameHost.tap(150 + 105 * y, 1135 - 105 * x);
    }

    Piece at(int x, int y) {
        return screen.board.tiles[x][y].getPiece();
    }

    void play(String level, boolean red, boolean vsCpu) {
        game.setLevel(level);
        game.setPlayerRed(red);
        screen.vsCpu = vsCpu;
        game.setScreen(screen);
        GameHost.frames(0.2f);
    }

    /** Takes every bead off the board. */
    void empty() {
        for (Cell[] row : screen.board.tiles)
            for (Cell cell : row) {
                // A tile holds a piece and a separate occupied flag; both are cleared so the cell
                // reads as free.
                cell.setPiece(null);
                cell.setOccupied(false);
            }
        screen.livePieces.clear();
        screen.clearHighlights();
    }

    Piece put(Piece.PieceSide side, int x, int y) {
        // Bottom beads are white and top beads black, and all of them use sprite "1".
        Piece piece = new Piece(side == BOTTOM ? Piece.PieceColor.WHITE : Piece.PieceColor.BLACK, side,
                new Sprite(game.assets.sprite("1")), x, y);
        screen.board.tiles[x][y].setPiece(piece);
        screen.board.tiles[x][y].setOccupied(true);
        screen.livePieces.add(piece);
        return piece;
    }

    void tapUndo() {
        // Taps the centre of the undo button.
        GameHost.tap(screen.undoButton.getX() + screen.undoButton.getWidth() / 2,
                screen.undoButton.getY() + screen.undoButton.getHeight() / 2);
        GameHost.frames(0.1f);
    }

    @Test
    public void twoPlayerGameStepsCapturesAndChainsWithAChoice() {
        GameHost.tap(360, 497); // the multi-player button
        // One second lets the change from the menu to the board finish.
        GameHost.frames(1);
        assertTrue(game.getScreen() == screen && !screen.vsCpu);
        assertEquals(32, screen.livePieces.size());
        assertFalse(screen.playerTurnIsTop);

        // Selecting the bead at (5, 2) puts a marker on (4, 2) as a destination.
        tapCell(5, 2);
        assertNotNull(screen.board.tiles[4][2].marker);
        tapCell(4, 2);
        GameHost.frames(0.5f);
        assertEquals(BOTTOM, at(4, 2).getSide());
        assertNull(at(5, 2));
        assertTrue(screen.playerTurnIsTop);
        // After a further 0.4 s the pulsing label's scale is below 1.
        GameHost.frames(0.4f);
        assertTrue("the top side's label pulses", screen.cpuPiece.getScaleX() < 1);

        // a bottom bead is not the top side's to move
        tapCell(4, 2);
        // On the top side's turn, a tap on a bottom bead selects nothing.
        assertNull(screen.selectedPiece);
        tapCell(3, 2);
        // (3, 2) selects a top bead, and (5, 2) lies beyond the bottom bead at (4, 2), so this
        // move is a jump.
        tapCell(5, 2);
        GameHost.frames(0.5f);
        assertEquals(TOP, at(5, 2).getSide());
        assertNull(at(4, 2));
        assertEquals(1, screen.countPieces(BOTTOM));
        assertEquals(31, screen.livePieces.size());
        assertFalse(screen.playerTurnIsTop);

        // after a capture at (4, 2) two more captures are open: the player picks one
        empty();
        put(BOTTOM, 6, 2);
        put(TOP, 5, 2);
        put(TOP, 3, 1);
        put(TOP, 3, 3);
        // The bottom bead jumps from (6, 2) over (5, 2) to (4, 2), from where it can jump (3, 1)
        // to (2, 0) or (3, 3) to (2, 4).
        tapCell(6, 2);
        tapCell(4, 2);
        GameHost.frames(0.5f);
        // While the choice is open, moves are locked and the turn stays with the bottom side.
        assertTrue(screen.moveLocked);
        assertNotNull(screen.board.tiles[2][0].marker);
        assertNotNull(screen.board.tiles[2][4].marker);
        assertFalse(screen.playerTurnIsTop);
        tapUndo(); // the choice must be made first
        // The undo tap changed nothing: the bead still stands at (4, 2).
        assertEquals(BOTTOM, at(4, 2).getSide());
        tapCell(2, 4);
        GameHost.frames(0.5f);
        assertEquals(BOTTOM, at(2, 4).getSide());
        assertNull(at(3, 3));
        assertEquals(TOP, at(3, 1).getSide());
        assertFalse(screen.moveLocked);
        assertTrue(screen.playerTurnIsTop);
        // Both jumps of the chain are stored as one history entry of two moves.
        assertEquals(2, screen.moveHistory.peek().size());

        // one undo takes back the whole chain and gives the turn back
        tapUndo();
        // Both beads and the captured (5, 2) and (3, 3) return, while (3, 1), never taken, stays
        // put.
        assertEquals(BOTTOM, at(6, 2).getSide());
        assertEquals(TOP, at(5, 2).getSide());
        assertEquals(TOP, at(3, 3).getSide());
        assertNull(at(2, 4));
        assertFalse(screen.playerTurnIsTop);
    }

    @Test
    public void neitherUndoNorASecondMoveIsTakenWhileABeadSlides() {
        play("easy", false, false);
        tapCell(5, 2);
        tapCell(4, 2);
        // These taps come while the first bead still slides, so the second move is ignored and (4,
        // 1) stays empty.
        tapCell(5, 1);
        tapCell(4, 1);
        GameHost.frames(0.5f);
        assertNull(at(4, 1));
        assertTrue(screen.playerTurnIsTop);

        tapCell(3, 1);
        // Undo is tapped while top's bead slides to (4, 1); the move completes and the history
        // keeps both moves.
        tapCell(4, 1);
        tapUndo();
        GameHost.frames(0.5f);
        assertEquals(TOP, at(4, 1).getSide());
        assertEquals(2, screen.moveHistory.size());
        assertFalse(screen.playerTurnIsTop);

        // leaving the game while a bead slides does not lock out the next one
        tapCell(5, 3);
        tapCell(4, 3);
        // After back and the two menu taps a new two-player game is on the board.
        GameHost.back();
        GameHost.tap(240, 520);
        GameHost.tap(360, 497);
        GameHost.frames(1);
        tapCell(5, 2);
        tapCell(4, 2);
        GameHost.frames(0.5f);
        // The new game accepts a move, so the slide that was cut short left no lock behind.
        assertEquals(BOTTOM, at(4, 2).getSide());
    }

    @Test
    public void cpuPlaysEveryLevelWithEitherColour() {
        for (String level : new String[] {"easy", "medium", "hard"}) {
            // a red player lets the green CPU open
            play(level, true, true);
            // 1.5 s lets the CPU make its opening move; the history then holds that one move and
            // the turn is back with the bottom side.
            GameHost.frames(1.5f);
            assertEquals(level, 1, screen.moveHistory.size());
            assertFalse(level, screen.playerTurnIsTop);
            assertEquals(level, 16, screen.board.countPieces(screen.board, TOP));

            // a green player opens and the CPU answers
            play(level, false, true);
            // With a green player the bottom side opens, so the CPU waits.
            assertFalse(screen.playerTurnIsTop);
            GameHost.frames(1.5f);
            // No move is made in 1.5 s while the player has not moved.
            assertEquals(0, screen.moveHistory.size());
            tapCell(5, 2);
            tapCell(4, 2);
            // Two seconds cover the player's slide and the CPU's answer.
            GameHost.frames(2);
            assertEquals(level, 2, screen.moveHistory.size());
            assertFalse(level, screen.playerTurnIsTop);
        }
    }

    @Test
    public void undoTakesBackTwoMovesAgainstTheCpuAndIsRefusedWithNothingToUndo() {
        play("easy", false, true);
        tapUndo();
        // With an empty history, undo shows a toast with this text.
        assertEquals("Undo not possible!", ShadowToast.getTextOfLatestToast());
        // Read after the refused undo, so only the successful undo below is expected to lower it.
        int countdown = screen.adCountdown;

        tapCell(5, 2);
        tapCell(4, 2);
        GameHost.frames(2);
        assertEquals(2, screen.moveHistory.size());
        // One undo against the CPU removes the CPU's answer and the player's move, emptying the
        // two-entry history.
        tapUndo();
        assertEquals(0, screen.moveHistory.size());
        assertEquals(countdown - 1, screen.adCountdown);
        assertFalse(screen.playerTurnIsTop);
        assertEquals(BOTTOM, at(5, 2).getSide());
        assertEquals(16, screen.board.countPieces(screen.board, TOP));
        // All five columns of row 3 hold top beads again, so the CPU's bead is back in place.
        for (int y = 0; y < 5; y++)
            assertEquals(TOP, at(3, y).getSide());
    }

    @Test
    public void winAfterTheSixteenthCaptureRematchAndTheNoAdsOffer() {
        play("easy", false, true);
        empty();
        put(BOTTOM, 6, 2);
        put(TOP, 5, 2);
        // Fifteen captured top beads are added beforehand, so the jump over (5, 2) is the
        // sixteenth capture.
        for (int i = 0; i < 15; i++)
            screen.capturedPieces.add(new Piece(Piece.PieceColor.BLACK, TOP, new Sprite(game.assets.sprite("1")), 0, 0));
        tapCell(6, 2);
        tapCell(4, 2);
        GameHost.frames(1);
        assertTrue(screen.winShown);
        GameOverScene over = MenuTest.onStage(GameOverScene.class);
        // The scene is expected to show a bead button drawn with the player's "green-goti" region.
        assertTrue("the player's green bead shows", over.children.stream().anyMatch(
                bead -> ((Button) bead).getRegion() == game.assets.getRegion("green-goti")));

        GameHost.tap(360, 380); // rematch
        GameHost.frames(1);
        assertNull(MenuTest.onStage(GameOverScene.class));
        assertFalse(screen.winShown);
        // A rematch empties the captures and lays out all 32 beads again.
        assertEquals(0, screen.capturedPieces.size());
        assertEquals(32, screen.livePieces.size());
        assertEquals(BOTTOM, at(6, 2).getSide());

        // the no-ads offer follows a rematch: buy ends cancelled, not now stops the offers
        GameHost.frames(20);
        // Twenty seconds of looper time after the rematch, the offer dialog is on the stage.
        assertNotNull(MenuTest.onStage(NoAdsDialog.class));
        // No purchase completes here, so the buy tap only closes the dialog and the game is not
        // made ad-free.
        GameHost.tap(470, 475);
        GameHost.frames(0.5f);
        assertNull(MenuTest.onStage(NoAdsDialog.class));
        assertFalse(game.isAdFree());
        // A new dialog is shown straight on the stage to try the second button.
        new NoAdsDialog(game).show(game.stage);
        GameHost.tap(250, 475);
        GameHost.frames(0.5f);
        assertNull(MenuTest.onStage(NoAdsDialog.class));
        assertFalse(game.isAdsEnabled());
    }

    @Test
    public void movesFollowTheLinksAndJumpsOnTheTriangleRowsSpanFourColumns() {
        // On rows 0 and 8 neighbouring points are two columns apart, so (0, 0) to (0, 2) is a step
        // and (0, 0) to (0, 4) a jump; on other rows a two-cell move such as (2, 0) to (4, 2) is a
        // jump.
        assertFalse(new Move(0, 0, 0, 2).isJump());
        assertTrue(new Move(0, 0, 0, 4).isJump());
        assertFalse(new Move(8, 4, 8, 2).isJump());
        assertFalse(new Move(2, 0, 3, 1).isJump());
        assertTrue(new Move(2, 0, 4, 2).isJump());
        assertTrue(new Move(6, 2, 4, 2).isJump());

        play("easy", false, false);
        empty();
        Piece corner = put(TOP, 0, 0);
        // The corner (0, 0) has two steps on an empty board.
        assertEquals(2, corner.getMoves(screen.board, corner).size());
        Piece centre = put(BOTTOM, 4, 2);
        // The centre (4, 2) has all eight directions open.
        assertEquals(8, centre.getMoves(screen.board, centre).size());
        Piece side = put(BOTTOM, 4, 1); // no diagonals where row + column is odd
        // Of its four straight neighbours, (4, 2) is taken by the centre bead, which leaves three.
        assertEquals(3, side.getMoves(screen.board, side).size());

        // A bottom bead at (0, 2) lets the top corner bead jump along row 0 to (0, 4).
        put(BOTTOM, 0, 2);
        ArrayList<Move> jumps = corner.getJumpMoves(screen.board, corner);
        assertEquals(1, jumps.size());
        assertEquals(4, jumps.get(0).toY);
        assertTrue(jumps.get(0).isJump());
        assertEquals(BOTTOM, jumps.get(0).getJumpedCell(screen.board).getPiece().getSide());
        Piece low = put(BOTTOM, 8, 0);
        put(TOP, 7, 1);
        // From (8, 0) the bottom bead jumps the top bead at (7, 1) diagonally to (6, 2).
        Move jump = low.getJumpMoves(screen.board, low).get(0);
        assertEquals(6, jump.toX);
        assertEquals(2, jump.toY);
    }

    @Test
    public void aChainGoesOnByCapturesAlone() {
        play("easy", false, false);
        empty();
        put(BOTTOM, 6, 2);
        put(TOP, 5, 2);
        put(TOP, 3, 2);
        put(TOP, 0, 0);
        // on a trial board the whole chain is played out
        GameBoard trial = screen.board.copyBoard(screen.board);
        // On the copy, applyMove also plays the follow-up jump over (3, 2) to (2, 2), leaving only
        // the top bead at (0, 0).
        trial.applyMove(trial, new Move(6, 2, 4, 2));
        assertEquals(1, trial.countPieces(trial, TOP));
        assertEquals(BOTTOM, trial.tiles[2][2].getPiece().getSide());

        // on the board a single continuation is taken without a tap
        tapCell(6, 2);
        tapCell(4, 2);
        // One second covers both slides of the chain.
        GameHost.frames(1);
        assertEquals(BOTTOM, at(2, 2).getSide());
        assertEquals(2, screen.countPieces(TOP));
        // The automatic second jump joins the first in one history entry.
        assertEquals(2, screen.moveHistory.peek().size());
        assertTrue(screen.playerTurnIsTop);
    }

    @Test
    public void theCpuPicksTheLowestEvaluation() {
        play("medium", false, true);
        // level 2 prefers a capture to the steps listed before it
        empty();
        put(TOP, 0, 0);
        put(TOP, 3, 2);
        put(BOTTOM, 4, 2);
        // The turn is handed to top and the bot is asked to move directly, with no tap.
        screen.playerTurnIsTop = true;
        screen.topBot.onMove(screen.board);
        GameHost.frames(0.5f);
        // The bot's bead at (3, 2) jumps the bottom bead and lands on (5, 2).
        assertEquals(TOP, at(5, 2).getSide());
        assertEquals(1, screen.countPieces(BOTTOM));

        // level 2 takes the first of equal steps; level 3 sees it lets the bead be captured
        for (int level = 2; level <= 3; level++) {
            empty();
            put(TOP, 0, 0);
            put(BOTTOM, 0, 4);
            screen.topBot.level = level;
            screen.playerTurnIsTop = true;
            screen.topBot.onMove(screen.board);
            GameHost.frames(0.5f);
            // At (0, 2) the top bead sits next to the bottom bead at (0, 4), which could jump it
            // into the emptied corner; level 3 steps to (1, 1) instead.
            assertNotNull(level == 2 ? at(0, 2) : at(1, 1));
        }
    }
}
