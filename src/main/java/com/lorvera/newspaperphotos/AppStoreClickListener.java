/*
 * On click, opens the app's store page through an ACTION_VIEW intent built from
 * AppConstants.playStoreUrl, using the wrapped activity to start it.
 */
package com.lorvera.newspaperphotos;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class AppStoreClickListener implements View.OnClickListener {

    final Start_Activity_Second activity;

    AppStoreClickListener(Start_Activity_Second start_activity_second) {
        super();
        this.activity = start_activity_second;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse(AppConstants.playStoreUrl);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // startActivity throws ActivityNotFoundException when no installed app handles the link;
        // the toast replaces a crash.
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}
