/*
 * Ad listener built with a Start_Activity_Second; its load-failure callback is empty, so a failed
 * load leaves the screen unchanged.
 */
package com.lorvera.newspaperphotos;

import com.google.android.gms.ads.AdListener;

class AdFailedListener extends AdListener {

    final Start_Activity_Second activity;

    AdFailedListener(Start_Activity_Second start_activity_second) {
        super();
        this.activity = start_activity_second;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
