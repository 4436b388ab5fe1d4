/*
 * Base target with a fixed size given at construction. It reports that size at once and keeps the
 * request it is given. Its lifecycle and failure hooks do nothing, for subclasses to override.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class SizedTarget<T> implements Target<T> {
  public final int width;
  public final int height;
  /**
   * Set through setRequest and returned by getRequest; null until the first set.
   */
  public Request request;

  /**
   * Passes Integer.MIN_VALUE for both sides, which must pass the same validity check as explicit
   * sizes.
   */
  public SizedTarget() {
    this(Integer.MIN_VALUE, Integer.MIN_VALUE);
  }

  public SizedTarget(int width, int height) {
    if (!Util.isValidDimensions(width, height)) {
      throw new IllegalArgumentException(
        "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
            + " width: "
            + width
            + " and height: "
            + height);
    }
    this.width = width;
    this.height = height;
  }

  @Override
  public final void getSize( SizeReadyCallback cb) {
    // Calls back at once on the calling thread with the fixed width and height, so no callback is
    // ever pending and removeCallback has nothing to remove.
    cb.onSizeReady(width, height);
  }

  @Override
  public final void setRequest( Request request) {
    this.request = request;
  }

  @Override
  public final Request getRequest() {
    return request;
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public void onStart() {
    // Do nothing.
  }

  @Override
  public void onStop() {
    // Do nothing.
  }

  @Override
  public void onDestroy() {
    // Do nothing.
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    // Do nothing.
  }

  @Override
  public final void removeCallback( SizeReadyCallback cb) {
    // Do nothing, we never retain a reference to the callback.
  }
}
