// Stands in for Glide's ThumbFetcher: the fetcher of a MediaStore video's thumbnail, bound to its URI.
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public final class ThumbFetcher implements DataFetcher<InputStream> {
    public final Context context;
    public final Uri uri;

    ThumbFetcher(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public static ThumbFetcher buildVideoFetcher(Context context, Uri uri) {
        return new ThumbFetcher(context, uri);
    }
}
