package com.lorvera.newspaperphotos;

import android.view.View;

/**
 * Saves the framed photo, then shows an ad or the preview.
 */
class FrameDoneClickListener implements View.OnClickListener {

    final Second_Activity activity;

    FrameDoneClickListener(Second_Activity second_activity) {
        super();
        this.activity = second_activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveImage();
        activity.showAdOrPreview();
    }
}
