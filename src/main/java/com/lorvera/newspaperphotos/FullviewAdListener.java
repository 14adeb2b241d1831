package com.lorvera.newspaperphotos;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the full view's banner once an ad has loaded.
 */
class FullviewAdListener extends AdListener {

    final Fullview_Activity activity;

    FullviewAdListener(Fullview_Activity fullview_activity) {
        super();
        this.activity = fullview_activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
    }
}
