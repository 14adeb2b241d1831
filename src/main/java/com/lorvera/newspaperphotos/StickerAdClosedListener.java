/*
 * Ad listener that, when the ad is closed, calls the sticker list activity's emptyHook method.
 */
package com.lorvera.newspaperphotos;

import com.google.android.gms.ads.AdListener;

class StickerAdClosedListener extends AdListener {

    final StickerSelectorListActivity activity;

    StickerAdClosedListener(StickerSelectorListActivity sticker_selector_list_activity) {
        super();
        this.activity = sticker_selector_list_activity;
    }

    @Override
    public void onAdClosed() {
        activity.emptyHook();
    }
}
