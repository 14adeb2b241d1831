/*
 * Video lifecycle callback bound to an Image_PreView_Activity. When playback ends, it writes a
 * status line into that activity's videoStatusText, then calls the superclass handler.
 */
package com.lorvera.newspaperphotos;

class VideoEndListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final Image_PreView_Activity activity;

    VideoEndListener(Image_PreView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        activity.videoStatusText.setText("Video status: Video playback has ended.");
        super.onVideoEnd();
    }
}
