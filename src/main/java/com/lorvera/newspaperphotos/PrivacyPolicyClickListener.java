/*
 * On click, opens the privacy policy web page through an ACTION_VIEW intent, and shows a toast if
 * no app can open it.
 */
package com.lorvera.newspaperphotos;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class PrivacyPolicyClickListener implements View.OnClickListener {

    final Start_Activity_Second activity;

    PrivacyPolicyClickListener(Start_Activity_Second start_activity_second) {
        super();
        this.activity = start_activity_second;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("https://www.facebook.com/notes/sample-author/privacy-policy/100000000000000");
        Intent goToPolicy = new Intent(Intent.ACTION_VIEW, uri);
        // startActivity throws ActivityNotFoundException when nothing handles the link; the catch
        // shows a long toast instead of crashing.
        try {
            activity.startActivity(goToPolicy);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}
