// Stand-in for AdMob's AdSize: a banner's width and height in dp (-1 = full width).
package com.google.android.gms.ads;

public final class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
