/*
 * Stand-in type for the Google Mobile Ads SDK (not served): named only so that the first
 * commit's com.google.android.gms.ads files compile.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
