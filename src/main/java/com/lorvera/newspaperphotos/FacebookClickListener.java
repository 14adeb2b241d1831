/*
 * Forwards a click to Fullview_Activity.shareImage with Facebook's package name and display label;
 * unlike ShareClickListener, which passes nulls, it names one app.
 */
package com.lorvera.newspaperphotos;

import android.view.View;

/**
 * Shares the shown image with Facebook.
 */
class FacebookClickListener implements View.OnClickListener {

    final Fullview_Activity activity;

    FacebookClickListener(Fullview_Activity fullview_activity) {
        super();
        this.activity = fullview_activity;
    }

    @Override
    public void onClick(View view) {
        // The first argument is the Android package name of the target app and the second is the
        // label.
        activity.shareImage("com.facebook.katana", "Facebook");
    }
}
