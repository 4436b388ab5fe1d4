/*
 * Decodes a GIF resource into single bitmaps: each decode takes the decoder's next frame and wraps
 * it in a bitmap resource tied to the shared pool, ignoring the requested size and options.
 */
package unnamed;

import android.graphics.Bitmap;

public final class GifFrameResourceDecoder implements ResourceDecoder<GifDecoder, Bitmap> {

    public final BitmapPool bitmapPool;

    public GifFrameResourceDecoder(BitmapPool pool) {
        this.bitmapPool = pool;
    }

    /**
     * Accepts every source, regardless of options.
     */
    @Override
    public boolean handles(GifDecoder source, Options options) {
        return true;
    }

    /**
     * width, height and options are ignored.
     */
    @Override
    public Resource<Bitmap> decode(GifDecoder source, int width, int height, Options options) {
        return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
    }

}
