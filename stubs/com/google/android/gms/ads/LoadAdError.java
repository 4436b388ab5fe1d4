// Stand-in for AdMob's LoadAdError: why an ad could not be loaded (the stand-in always fills).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
