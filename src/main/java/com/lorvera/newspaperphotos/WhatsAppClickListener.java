/*
 * Forwards a click to Fullview_Activity.shareImage with WhatsApp's package name and display label,
 * the same way the Facebook and Twitter listeners do.
 */
package com.lorvera.newspaperphotos;

import android.view.View;

/**
 * Shares the shown image with WhatsApp.
 */
class WhatsAppClickListener implements View.OnClickListener {

    final Fullview_Activity activity;

    WhatsAppClickListener(Fullview_Activity fullview_activity) {
        super();
        this.activity = fullview_activity;
    }

    @Override
    public void onClick(View view) {
        // The first argument is the Android package name of the target app and the second is the
        // label.
        activity.shareImage("com.whatsapp", "WhatsApp");
    }
}
