// Stands in for Glide's BitmapResource (obfuscated bc): a bitmap tied to the pool it came from.
package unnamed;

import android.graphics.Bitmap;

public final class bc implements c11<Bitmap> {
    public final Bitmap a;
    public final yb b;

    public bc(Bitmap bitmap, yb pool) {
        a = Preconditions.checkNotNull(bitmap);
        b = Preconditions.checkNotNull(pool);
    }

    /** Null when there is no bitmap. */
    public static bc d(Bitmap bitmap, yb pool) {
        return bitmap == null ? null : new bc(bitmap, pool);
    }
}
