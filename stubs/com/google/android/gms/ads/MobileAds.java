// Stand-in for AdMob's MobileAds: global ad settings, kept so they can be read back.
package com.google.android.gms.ads;

public class MobileAds {
    public static RequestConfiguration requestConfiguration;
    public static boolean appMuted;

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }
}
