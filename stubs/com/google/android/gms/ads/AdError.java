// Stand-in for AdMob's AdError: why an ad could not be shown (the stand-in never fails).
package com.google.android.gms.ads;

public class AdError {
}
