/*
 * When the ad is closed, asks Start_Activity_Second to open the frame grid screen.
 */
package com.lorvera.newspaperphotos;

import com.google.android.gms.ads.AdListener;

class StartActivityAdListener extends AdListener {

    final Start_Activity_Second activity;

    StartActivityAdListener(Start_Activity_Second start_activity_second) {
        super();
        this.activity = start_activity_second;
    }

    @Override
    public void onAdClosed() {
        activity.openFrameGridActivity();
    }
}
