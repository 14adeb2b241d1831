/*
 * Shows the sticker list activity's banner adView once an ad loads. A failed load only defers to
 * the base listener, leaving the view as it was.
 */
package com.lorvera.newspaperphotos;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class StickerAdLoadedListener extends AdListener {

    final StickerSelectorListActivity activity;

    StickerAdLoadedListener(StickerSelectorListActivity sticker_selector_list_activity) {
        super();
        this.activity = sticker_selector_list_activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}
