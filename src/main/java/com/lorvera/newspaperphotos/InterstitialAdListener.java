package com.lorvera.newspaperphotos;

import com.google.android.gms.ads.AdListener;

/**
 * Opens the preview once the editor's interstitial ad is closed.
 */
class InterstitialAdListener extends AdListener {

    final Second_Activity activity;

    InterstitialAdListener(Second_Activity second_activity) {
        super();
        this.activity = second_activity;
    }

    @Override
    public void onAdClosed() {
        activity.openPreview();
    }
}
