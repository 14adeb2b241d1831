/*
 * Shows a freshly loaded native ad in Start_Activity_Second. It stores the ad on the activity,
 * fills an inflated ad view, places it in the ad placeholder and swaps the preview image for the
 * ad container.
 */
package com.lorvera.newspaperphotos;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final Start_Activity_Second activity;

    NativeAdLoadedListener(Start_Activity_Second start_activity_second) {
        super();
        this.activity = start_activity_second;
    }

    // This method is called when native ad gets loaded
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Releases the previously shown ad before the reference is replaced, since afterwards
        // nothing points to it.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = nativeAd;
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder); // Gets the reference to the Ad layout
        // Inflated with no parent; it is attached below, after the placeholder is emptied.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        activity.populateNativeAdView(nativeAd, adView);
        // Clears any earlier ad view, so the placeholder holds one ad at a time.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        activity.previewImageView.setVisibility(View.GONE);
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
    }
}
