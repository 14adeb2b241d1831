/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves and which is an ad service:
 * only the members this app calls. No ad is ever filled.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

/**
 * A loaded native ad; the stand-in never makes one.
 */
public abstract class UnifiedNativeAd {

    public abstract String getHeadline();

    public abstract VideoController getVideoController();

    public abstract void destroy();

    public abstract Object getWrappedAd();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
