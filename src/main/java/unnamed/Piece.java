/*
 * A game piece drawn as a sprite that knows its cell, side and colour, and computes its own moves.
 * getMoves joins jump moves with single steps to empty neighbours. A jump goes over an adjacent
 * opposing piece onto an empty cell two steps away. Neighbour links come from the screen's board
 * and occupancy from the passed board. Selection and highlighting run looping scale tweens, and
 * draw re-centres the sprite and its circle on the current cell.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A board piece drawn as a sprite. x is the row (0–8) and y the column (0–4).
 */
public class Piece extends Sprite {
	/**
	 * Taken from the running application at construction, so the cast fails unless the listener is
	 * a HorseGame.
	 */
	public HorseGame game = (HorseGame) Gdx.app.getApplicationListener();
	public PieceColor color;
	public PieceSide side;
	/**
	 * Indices into board.tiles; draw reads them every frame to place the sprite.
	 */
	public int x, y;
	public Tween highlightAnimation;
	/**
	 * Set by setHighlighted, not setSelected; draw shows the circle only while it is true.
	 */
	public boolean selected = false;
	public Tween selectAnimation;
	public Sprite circleSprite;

	/**
	 * Creates a piece of the given color and side at board position (x, y).
	 * Also sets a small circle used to highlight the piece.
	 */
	public Piece(PieceColor color, PieceSide side, Sprite sprite, int x, int y) {
		super(sprite);
		this.color = color;
		this.side = side;
		this.x = x;
		this.y = y;
		setSize(48, 48);
		if (color == PieceColor.WHITE) {
			circleSprite = new Sprite(game.assets.getRegion("green-circle"));
		} else {
			circleSprite = new Sprite(game.assets.getRegion("red-circle"));
		}
	}

	/**
	 * Whether the piece can jump over an opposing piece at (x, y) onto the empty cell (x2, y2).
	 */
	public final boolean isJumpable(GameBoard board, Piece piece, int x, int y, int x2, int y2) {
		// Only the piece argument's side is checked, not this piece's. Returns true when (x2, y2)
		// is on the 9×5 board and empty, and (x, y) holds a piece of the other side. Example:
		// BOTTOM piece, TOP piece at (3,2), (2,2) empty gives true; (2,2) occupied or x2 = -1
		// gives false.
		if (x2 < 0 || x2 > 8)
			return false;
		if (y2 < 0 || y2 > 4)
			return false;
		if (board.tiles[x2][y2].isOccupied())
			return false;
		if (piece.getSide() == PieceSide.BOTTOM) {
			if (board.tiles[x][y].isOccupied()) {
				Piece p = board.tiles[x][y].getPiece();
				if (p != null)
					if (p.getSide() == PieceSide.TOP)
						return true;
			}
		} else {
			if (board.tiles[x][y].isOccupied()) {
				Piece p = board.tiles[x][y].getPiece();
				if (p != null)
					if (p.getSide() == PieceSide.BOTTOM)
						return true;
			}
		}
		return false;
	}

	/**
	 * Off-board coordinates count as not empty, so callers need no separate bounds check.
	 */
	public final boolean isEmptyCell(GameBoard board, int x, int y) {
		if (x < 0 || x > 8)
			return false;
		if (y < 0 || y > 4)
			return false;
		if (board.tiles[x][y].isOccupied()) {
			return false;
		}
		return true;
	}

	public Piece copy(Piece piece) {
		// Builds a fresh Piece from the argument's colour, side and position with a new sprite
		// from region "1"; selection, highlight and tweens are not carried over.
		return new Piece(piece.getColor(), piece.getSide(), new Sprite(game.assets.getRegion("1")), piece.getX(), piece.getY());
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/**
	 * Tries up, down, left, right, then the four diagonals, adding a move only where both the
	 * neighbour and its neighbour in that direction exist; list order follows this, and an empty
	 * list means no capture.
	 */
	public ArrayList<Move> getJumpMoves(GameBoard board, Piece piece) {
		ArrayList<Move> moves = new ArrayList<>();
		int x, y, x2, y2;
		x = piece.x;
		y = piece.y;
		// Geometry comes from the screen's board while isJumpable tests occupancy on the board
		// argument.
		Cell tile = game.screen.board.tiles[x][y];
		if (tile.up != null && tile.up.up != null) {
			x2 = tile.up.row;
			y2 = tile.up.column;
			if (isJumpable(board, piece, x2, y2, tile.up.up.row, tile.up.up.column)) {
				moves.add(new Move(x, y, tile.up.up.row, tile.up.up.column));
			}
		}
		if (tile.down != null && tile.down.down != null) {
			x2 = tile.down.row;
			y2 = tile.down.column;
			if (isJumpable(board, piece, x2, y2, tile.down.down.row, tile.down.down.column)) {
				moves.add(new Move(x, y, tile.down.down.row, tile.down.down.column));
			}
		}
		if (tile.left != null && tile.left.left != null) {
			x2 = tile.left.row;
			y2 = tile.left.column;
			if (isJumpable(board, piece, x2, y2, tile.left.left.row, tile.left.left.column)) {
				moves.add(new Move(x, y, tile.left.left.row, tile.left.left.column));
			}
		}
		if (tile.right != null && tile.right.right != null) {
			x2 = tile.right.row;
			y2 = tile.right.column;
			if (isJumpable(board, piece, x2, y2, tile.right.right.row, tile.right.right.column)) {
				moves.add(new Move(x, y, tile.right.right.row, tile.right.right.column));
			}
		}
		if (tile.upLeft != null && tile.upLeft.upLeft != null) {
			x2 = tile.upLeft.row;
			y2 = tile.upLeft.column;
			if (isJumpable(board, piece, x2, y2, tile.upLeft.upLeft.row, tile.upLeft.upLeft.column)) {
				moves.add(new Move(x, y, tile.upLeft.upLeft.row, tile.upLeft.upLeft.column));
			}
		}
		if (tile.upRight != null && tile.upRight.upRight != null) {
			x2 = tile.upRight.row;
			y2 = tile.upRight.column;
			if (isJumpable(board, piece, x2, y2, tile.upRight.upRight.row, tile.upRight.upRight.column)) {
				moves.add(new Move(x, y, tile.upRight.upRight.row, tile.upRight.upRight.column));
			}
		}
		if (tile.downLeft != null && tile.downLeft.downLeft != null) {
			x2 = tile.downLeft.row;
			y2 = tile.downLeft.column;
			if (isJumpable(board, piece, x2, y2, tile.downLeft.downLeft.row, tile.downLeft.downLeft.column)) {
				moves.add(new Move(x, y, tile.downLeft.downLeft.row, tile.downLeft.downLeft.column));
			}
		}
		if (tile.downRight != null && tile.downRight.downRight != null) {
			x2 = tile.downRight.row;
			y2 = tile.downRight.column;
			if (isJumpable(board, piece, x2, y2, tile.downRight.downRight.row, tile.downRight.downRight.column)) {
				moves.add(new Move(x, y, tile.downRight.downRight.row, tile.downRight.downRight.column));
			}
		}
		return moves;
	}

	public ArrayList<Move> getMoves(GameBoard board, Piece piece) {
		ArrayList<Move> moves = new ArrayList<>();
		// Jumps come first in the list, then steps to empty adjacent cells in the same direction
		// order.
		moves.addAll(getJumpMoves(board, piece));
		Cell tile = game.screen.board.tiles[piece.x][piece.y];
		if (tile.up != null) {
			if (isEmptyCell(board, tile.up.row, tile.up.column)) {
				moves.add(new Move(piece.x, piece.y, tile.up.row, tile.up.column));
			}
		}
		if (tile.down != null) {
			if (isEmptyCell(board, tile.down.row, tile.down.column)) {
				moves.add(new Move(piece.x, piece.y, tile.down.row, tile.down.column));
			}
		}
		if (tile.left != null) {
			if (isEmptyCell(board, tile.left.row, tile.left.column)) {
				moves.add(new Move(piece.x, piece.y, tile.left.row, tile.left.column));
			}
		}
		if (tile.right != null) {
			if (isEmptyCell(board, tile.right.row, tile.right.column)) {
				moves.add(new Move(piece.x, piece.y, tile.right.row, tile.right.column));
			}
		}
		if (tile.upLeft != null) {
			if (isEmptyCell(board, tile.upLeft.row, tile.upLeft.column)) {
				moves.add(new Move(piece.x, piece.y, tile.upLeft.row, tile.upLeft.column));
			}
		}
		if (tile.upRight != null) {
			if (isEmptyCell(board, tile.upRight.row, tile.upRight.column)) {
				moves.add(new Move(piece.x, piece.y, tile.upRight.row, tile.upRight.column));
			}
		}
		if (tile.downLeft != null) {
			if (isEmptyCell(board, tile.downLeft.row, tile.downLeft.column)) {
				moves.add(new Move(piece.x, piece.y, tile.downLeft.row, tile.downLeft.column));
			}
		}
		if (tile.downRight != null) {
			if (isEmptyCell(board, tile.downRight.row, tile.downRight.column)) {
				moves.add(new Move(piece.x, piece.y, tile.downRight.row, tile.downRight.column));
			}
		}
		return moves;
	}

	public PieceSide getSide() {
		return side;
	}

	public final PieceColor getColor() {
		return color;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setSelected(boolean value) {
		// Resetting scale and removing the running tween first means repeated calls never stack
		// animations or leave the piece enlarged.
		setScale(1, 1);
		if (selectAnimation != null) {
			selectAnimation.remove();
			selectAnimation = null;
		}
		if (value) {
			// Pulses scale toward 1.2 over 0.5 s with repeat count -1 and the game's easing.
			selectAnimation = Tween.to(this, 3, 0.5f).target(1.2f, 1.2f).repeat(-1, 0).ease(game.easing);
		}
	}

	/**
	 * Works like setSelected but animates the circle toward 1.1 and stores the state in selected.
	 */
	public void setHighlighted(boolean value) {
		circleSprite.setScale(1, 1);
		selected = value;
		if (highlightAnimation != null) {
			highlightAnimation.remove();
			highlightAnimation = null;
		}
		if (selected) {
			highlightAnimation = Tween.to(circleSprite, 3, 0.5f).target(1.1f, 1.1f).repeat(-1, 0).ease(game.easing);
		}
	}

	@Override
	public void draw(Batch batch) {
		if (selected) {
			Cell tile = game.screen.board.tiles[x][y];
			// Centres the circle on the cell centre, offset by +1 in y; it is drawn only while
			// showCircles is also on.
			circleSprite.setPosition(tile.centerX - circleSprite.getWidth() / 2, tile.centerY - circleSprite.getHeight() / 2 + 1);
			if (game.screen.showCircles) {
				circleSprite.draw(batch);
			}
		}
		super.draw(batch);
		Actor tile = game.screen.board.tiles[x][y];
		// Position is set after drawing, so a changed x or y shows on the next frame; the sprite
		// is centred in the cell actor's bounds.
		this.setPosition(tile.getX() + tile.getWidth() / 2 - getWidth() / 2, tile.getY() + tile.getHeight() / 2 - getHeight() / 2);
	}

	public enum PieceColor {
		BLACK, WHITE
	}
	
	public enum PieceSide {
		TOP, BOTTOM
	}
}
