// Stands in for Glide's BitmapResource: a bitmap tied to the pool it came from.
package unnamed;

import android.graphics.Bitmap;

public final class BitmapResource implements Resource<Bitmap> {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public BitmapResource(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = Preconditions.checkNotNull(bitmap);
        bitmapPool = Preconditions.checkNotNull(pool);
    }

    /** Null when there is no bitmap. */
    public static BitmapResource obtain(Bitmap bitmap, BitmapPool pool) {
        return bitmap == null ? null : new BitmapResource(bitmap, pool);
    }
}
