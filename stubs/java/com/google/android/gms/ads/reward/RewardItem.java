/*
 * Stand-in type for the Google Mobile Ads SDK (not served): named only so that the SDK pieces
 * under src/main/java/com/google/android/gms/ads compile.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
