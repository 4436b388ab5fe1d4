// Stands in for Glide's SizeReadyCallback.
package unnamed;

public interface SizeReadyCallback {
    void onSizeReady(int width, int height);
}
