package com.lorvera.newspaperphotos;

import android.view.View;

/**
 * Shares the shown image through any app the user picks.
 */
class ShareClickListener implements View.OnClickListener {

    final Fullview_Activity activity;

    ShareClickListener(Fullview_Activity fullview_activity) {
        super();
        this.activity = fullview_activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareImage(null, null);
    }
}
