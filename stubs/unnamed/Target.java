// Stands in for Glide's Target: where a load reports its size, request and results.
package unnamed;

import android.graphics.drawable.Drawable;

public interface Target<R> extends LifecycleCallback {
    /** Asks for the resource at its own size. */
    int SIZE_ORIGINAL = Integer.MIN_VALUE;

    void getSize(SizeReadyCallback cb);

    void removeCallback(SizeReadyCallback cb);

    void setRequest(Request request);

    Request getRequest();

    void onLoadCleared(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);
}
