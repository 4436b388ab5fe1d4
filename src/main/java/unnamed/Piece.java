package unnamed;

import java.util.ArrayList;

/**
 * A board piece drawn as a sprite. x is the column (0–8) and y the row (0–4).
 */
public class Piece extends Sprite {
	/**
	 * Cast from the running application listener, so a Piece can only be built once the game is
	 * running.
	 */
	public HorseGame game = (HorseGame) Gdx.app.getApplicationListener();
	public PieceColor color;
	public PieceSide side;
	public int x, y;
	public Tween highlightAnimation;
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
			circleSprite = new Sprite(game.assets.findRegion("green-circle"));
		} else {
			circleSprite = new Sprite(game.assets.findRegion("red-circle"));
		}
	}

	/**
	 * Whether the piece can jump over an opposing piece at (x, y) onto the empty cell (x2, y2).
	 */
	public final boolean isJumpable(GameBoard board, Piece piece, int x, int y, int x2, int y2) {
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
	 * Off-board cells count as not empty, so callers need no separate bounds check.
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

	/**
	 * Always uses the "1" region sprite, and selection and highlight state are not carried over.
	 */
	public Piece copy(Piece piece) {
		return new Piece(piece.getColor(), piece.getSide(), new Sprite(game.assets.findRegion("1")), piece.getX(), piece.getY());
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/**
	 * Adjacency comes from the game's own board tiles, but occupancy is read from the board
	 * argument, so any board passed in must share that grid layout. Directions are tried N, S, W,
	 * E, NW, NE, SW, SE, and moves keep that order.
	 */
	public ArrayList<Move> getJumpMoves(GameBoard board, Piece piece) {
		ArrayList<Move> moves = new ArrayList<>();
		int x, y, x2, y2;
		x = piece.x;
		y = piece.y;
		Tile tile = game.gameScreen.board.tiles[x][y];
		if (tile.north != null && tile.north.north != null) {
			x2 = tile.north.col;
			y2 = tile.north.row;
			if (isJumpable(board, piece, x2, y2, tile.north.north.col, tile.north.north.row)) {
				moves.add(new Move(x, y, tile.north.north.col, tile.north.north.row));
			}
		}
		if (tile.south != null && tile.south.south != null) {
			x2 = tile.south.col;
			y2 = tile.south.row;
			if (isJumpable(board, piece, x2, y2, tile.south.south.col, tile.south.south.row)) {
				moves.add(new Move(x, y, tile.south.south.col, tile.south.south.row));
			}
		}
		if (tile.west != null && tile.west.west != null) {
			x2 = tile.west.col;
			y2 = tile.west.row;
			if (isJumpable(board, piece, x2, y2, tile.west.west.col, tile.west.west.row)) {
				moves.add(new Move(x, y, tile.west.west.col, tile.west.west.row));
			}
		}
		if (tile.east != null && tile.east.east != null) {
			x2 = tile.east.col;
			y2 = tile.east.row;
			if (isJumpable(board, piece, x2, y2, tile.east.east.col, tile.east.east.row)) {
				moves.add(new Move(x, y, tile.east.east.col, tile.east.east.row));
			}
		}
		if (tile.northWest != null && tile.northWest.northWest != null) {
			x2 = tile.northWest.col;
			y2 = tile.northWest.row;
			if (isJumpable(board, piece, x2, y2, tile.northWest.northWest.col, tile.northWest.northWest.row)) {
				moves.add(new Move(x, y, tile.northWest.northWest.col, tile.northWest.northWest.row));
			}
		}
		if (tile.northEast != null && tile.northEast.northEast != null) {
			x2 = tile.northEast.col;
			y2 = tile.northEast.row;
			if (isJumpable(board, piece, x2, y2, tile.northEast.northEast.col, tile.northEast.northEast.row)) {
				moves.add(new Move(x, y, tile.northEast.northEast.col, tile.northEast.northEast.row));
			}
		}
		if (tile.southWest != null && tile.southWest.southWest != null) {
			x2 = tile.southWest.col;
			y2 = tile.southWest.row;
			if (isJumpable(board, piece, x2, y2, tile.southWest.southWest.col, tile.southWest.southWest.row)) {
				moves.add(new Move(x, y, tile.southWest.southWest.col, tile.southWest.southWest.row));
			}
		}
		if (tile.southEast != null && tile.southEast.southEast != null) {
			x2 = tile.southEast.col;
			y2 = tile.southEast.row;
			if (isJumpable(board, piece, x2, y2, tile.southEast.southEast.col, tile.southEast.southEast.row)) {
				moves.add(new Move(x, y, tile.southEast.southEast.col, tile.southEast.southEast.row));
			}
		}
		return moves;
	}

	public ArrayList<Move> getMoves(GameBoard board, Piece piece) {
		ArrayList<Move> moves = new ArrayList<>();
		// Jumps come first in the list, followed by single steps to empty neighbours in the same
		// direction order.
		moves.addAll(getJumpMoves(board, piece));
		Tile tile = game.gameScreen.board.tiles[piece.x][piece.y];
		if (tile.north != null) {
			if (isEmptyCell(board, tile.north.col, tile.north.row)) {
				moves.add(new Move(piece.x, piece.y, tile.north.col, tile.north.row));
			}
		}
		if (tile.south != null) {
			if (isEmptyCell(board, tile.south.col, tile.south.row)) {
				moves.add(new Move(piece.x, piece.y, tile.south.col, tile.south.row));
			}
		}
		if (tile.west != null) {
			if (isEmptyCell(board, tile.west.col, tile.west.row)) {
				moves.add(new Move(piece.x, piece.y, tile.west.col, tile.west.row));
			}
		}
		if (tile.east != null) {
			if (isEmptyCell(board, tile.east.col, tile.east.row)) {
				moves.add(new Move(piece.x, piece.y, tile.east.col, tile.east.row));
			}
		}
		if (tile.northWest != null) {
			if (isEmptyCell(board, tile.northWest.col, tile.northWest.row)) {
				moves.add(new Move(piece.x, piece.y, tile.northWest.col, tile.northWest.row));
			}
		}
		if (tile.northEast != null) {
			if (isEmptyCell(board, tile.northEast.col, tile.northEast.row)) {
				moves.add(new Move(piece.x, piece.y, tile.northEast.col, tile.northEast.row));
			}
		}
		if (tile.southWest != null) {
			if (isEmptyCell(board, tile.southWest.col, tile.southWest.row)) {
				moves.add(new Move(piece.x, piece.y, tile.southWest.col, tile.southWest.row));
			}
		}
		if (tile.southEast != null) {
			if (isEmptyCell(board, tile.southEast.col, tile.southEast.row)) {
				moves.add(new Move(piece.x, piece.y, tile.southEast.col, tile.southEast.row));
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

	/**
	 * Resets scale and cancels any running pulse first, so repeated calls never stack tweens.
	 * Selecting loops a pulse to 1.2x every 0.5 s indefinitely.
	 */
	public void setSelected(boolean value) {
		setScale(1, 1);
		if (selectAnimation != null) {
			selectAnimation.remove();
			selectAnimation = null;
		}
		if (value) {
			selectAnimation = Tween.to(this, 3, 0.5f).target(1.2f, 1.2f).repeat(-1, 0).ease(game.easing);
		}
	}

	/**
	 * Same pattern on the ring, pulsing to 1.1x. The selected field tracks this highlight, not
	 * setSelected.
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
		// The ring sits centred on the tile's cell point, one pixel up, and is drawn beneath the
		// piece only when showCircles is on.
		if (selected) {
			Tile tile = game.gameScreen.boardView.tiles[x][y];
			circleSprite.setPosition(tile.cellX - circleSprite.getWidth() / 2, tile.cellY - circleSprite.getHeight() / 2 + 1);
			if (game.gameScreen.showCircles) {
				circleSprite.draw(batch);
			}
		}
		super.draw(batch);
		// The position is set after drawing, so a piece moved to a new tile appears there from the
		// next frame.
		Actor tile = game.gameScreen.boardView.tiles[x][y];
		// Centres the 48 px piece on its tile. For example, a tile at x 100 and 80 wide gives 100
		// + 40 − 24 = 116.
		this.setPosition(tile.getX() + tile.getWidth() / 2 - getWidth() / 2, tile.getY() + tile.getHeight() / 2 - getHeight() / 2);
	}

	public enum PieceColor {
		BLACK, WHITE
	}
	
	public enum PieceSide {
		TOP, BOTTOM
	}
}
