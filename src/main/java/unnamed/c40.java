package unnamed;

import android.graphics.Bitmap;

public final class c40 implements j11<u30, Bitmap> {

    public final yb a;

    public c40(yb pool) {
        this.a = pool;
    }

    /**
     * Accepts every source, regardless of options.
     */
    @Override
    public boolean a(u30 source, fr0 options) {
        return true;
    }

    /**
     * width, height and options are ignored.
     */
    @Override
    public c11<Bitmap> b(u30 source, int width, int height, fr0 options) {
        return bc.d(source.a(), a);
    }

}
