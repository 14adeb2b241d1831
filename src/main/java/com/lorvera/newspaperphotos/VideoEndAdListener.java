/*
 * Video callbacks for a native ad: when playback ends, writes an end message into the activity's
 * status text.
 */
package com.lorvera.newspaperphotos;

import com.google.android.gms.ads.VideoController;

class VideoEndAdListener extends VideoController.VideoLifecycleCallbacks {

    final Start_Activity_Second activity;

    VideoEndAdListener(Start_Activity_Second start_activity_second) {
        super();
        this.activity = start_activity_second;
    }

    @Override
    public void onVideoEnd() {
        activity.videoStatusText.setText("Video status: Video playback has ended.");
        super.onVideoEnd();
    }
}
