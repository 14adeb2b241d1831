package com.lorvera.newspaperphotos;

import android.content.Intent;
import android.view.View;

/**
 * Opens the gallery to pick a photo; the pick comes back to onActivityResult as request code 1.
 */
class GalleryClickListener implements View.OnClickListener {

    final Second_Activity activity;

    GalleryClickListener(Second_Activity second_activity) {
        super();
        this.activity = second_activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 1);
    }
}
