/*
 * Updates the editor's photo opacity while its seek bar moves, and stores the progress on the
 * activity's seekValue so other code in Second_Activity can read it.
 */
package com.lorvera.newspaperphotos;

import android.widget.SeekBar;

/**
 * The seek bar's progress becomes seekValue and sets the photo's opacity.
 */
class FilterSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final Second_Activity activity;

    FilterSeekBarListener(Second_Activity second_activity) {
        super();
        this.activity = second_activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Stored before it is used, so seekValue always holds the latest progress.
        activity.seekValue = progress;
        // The image view is a static field of Second_Activity, reached through the class and not
        // through the instance.
        Second_Activity.galleryImageView.setAlpha(activity.seekValue / seekBar.getMax());
    }

    /**
     * Only progress changes matter, so touch start and stop do nothing.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
