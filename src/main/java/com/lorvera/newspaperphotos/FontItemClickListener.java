/*
 * Applies a tapped font in Text_Activity. It loads the typeface from assets by position, then sets
 * it on the edit field and the preview.
 */
package com.lorvera.newspaperphotos;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class FontItemClickListener implements AdapterView.OnItemClickListener {

    final Text_Activity activity;
    final TextView previewView;

    FontItemClickListener(Text_Activity text_activity, TextView tv) {
        super();
        this.activity = text_activity;
        this.previewView = tv;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Indexes activity.fontFiles, the same array the grid's FontListAdapter shows, so
        // positions match. A new Typeface is loaded from assets on every tap.
        activity.selectedTypeface = Typeface.createFromAsset(
                activity.getAssets(), activity.fontFiles[position]);
        activity.editText.setTypeface(activity.selectedTypeface);
        previewView.setTypeface(activity.selectedTypeface);
    }
}
