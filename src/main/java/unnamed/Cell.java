package unnamed;

/**
 * A point of the board: an actor holding at most one piece, its links to the neighbouring points
 * (up is the smaller row) and the marker shown while it is an offered destination.
 */
public class Cell extends Actor {

    public int row, column;
    public float centerX, centerY;
    public Cell up, down, left, right, upLeft, upRight, downLeft, downRight;
    public Sprite marker;
    public Sprite overlay;
    private Piece piece;
    private boolean occupied;

    public Cell(float width, float height, boolean occupied) {
        setSize(width, height);
        this.occupied = occupied;
    }

    public Piece getPiece() {
        return piece;
    }

    public void setPiece(Piece piece) {
        this.piece = piece;
    }

    public boolean isOccupied() {
        return occupied;
    }

    public void setOccupied(boolean occupied) {
        this.occupied = occupied;
    }

    public void setOverlay(Sprite overlay) {
        this.overlay = overlay;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (marker != null) {
            marker.setPosition(centerX - marker.getWidth() / 2, centerY - marker.getHeight() / 2);
            marker.draw(batch);
        }
        if (overlay != null)
            overlay.draw(batch);
        if (piece != null)
            piece.draw(batch);
    }
}
