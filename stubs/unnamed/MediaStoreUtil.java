// Stands in for Glide's MediaStoreUtil: tells MediaStore video URIs and thumbnail sizes.
package unnamed;

import android.net.Uri;
import android.provider.MediaStore;

public final class MediaStoreUtil {
    // MediaStore's MINI_KIND thumbnail size.
    private static final int MINI_THUMB_WIDTH = 512;
    private static final int MINI_THUMB_HEIGHT = 384;

    public static boolean isThumbnailSize(int width, int height) {
        return width != Target.SIZE_ORIGINAL && height != Target.SIZE_ORIGINAL
                && width <= MINI_THUMB_WIDTH && height <= MINI_THUMB_HEIGHT;
    }

    public static boolean isMediaStoreVideoUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme())
                && MediaStore.AUTHORITY.equals(uri.getAuthority())
                && uri.getPathSegments().contains("video");
    }
}
