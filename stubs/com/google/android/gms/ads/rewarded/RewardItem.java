// Stand-in for AdMob's RewardItem: the reward a watched ad earns.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
