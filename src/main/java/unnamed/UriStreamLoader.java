/*
 * Loads media-store video URIs as thumbnail streams. The loader accepts only media-store video
 * URIs, and builds load data only for thumbnail-sized requests that ask for the default frame. Any
 * other request returns null so other loaders can handle it. The nested factory creates a loader
 * for each build call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class UriStreamLoader implements ModelLoader<Uri, InputStream> {

    public final Context context;

    public UriStreamLoader(Context context) {
        // Keeps the application context, so the loader does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        // Both conditions must hold: thumbnail dimensions and a target frame of -1.
        if (!MediaStoreUtil.isThumbnailSize(width, height) || !hasDefaultFrame(options)) {
            return null;
        }
        // The URI itself is the cache key, with no alternate keys.
        return new LoadData<>(  new ObjectKey(model), ThumbFetcher.buildVideoFetcher(context, model));
    }

    @Override
    public boolean handles(Uri model) {
        return MediaStoreUtil.isMediaStoreVideoUri(model);
    }

    public final boolean hasDefaultFrame(Options options) {
        Long frameTimeMicros = options.get(VideoDecoder.TARGET_FRAME);
        // When the option is absent, the null check returns false before unboxing, so only an
        // explicit -1 counts as the default frame.
        return frameTimeMicros != null && frameTimeMicros == -1;
    }

    public static class UriStreamLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public UriStreamLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Each build returns a new loader; the context passed here is reduced to the
            // application context in the loader's constructor.
            return new UriStreamLoader(context);
        }
    }
}
