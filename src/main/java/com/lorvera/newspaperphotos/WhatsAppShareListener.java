/*
 * Click handler that sends the image at AppConstants.cachedPath, with the share message and store
 * link, directly to WhatsApp from an Image_PreView_Activity. It first checks that the package has
 * a launch intent and shows a "not installed" toast when it does not. Failures while building or
 * starting the intent are printed and reported as a "Share failed" toast.
 */
package com.lorvera.newspaperphotos;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

class WhatsAppShareListener implements View.OnClickListener {
    final Image_PreView_Activity activity;

    WhatsAppShareListener(Image_PreView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // A null launch intent means the package is missing or has no launcher entry; either
            // way this takes the toast branch.
            if (activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp") != null) {
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("image/*");
                    sendIntent.setPackage("com.whatsapp");
                    // The authority string must match the FileProvider declared by the app, or
                    // getUriForFile throws IllegalArgumentException, which the catch below turns
                    // into a toast.
                    sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity.getApplicationContext(), "com.lorvera.newspaperphotos.provider", new File(AppConstants.cachedPath)));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareMessage + " " + AppConstants.playStoreUrl);
                    sendIntent.setType("image/jpeg");
                    // Throws ActivityNotFoundException if WhatsApp does not accept this intent,
                    // and the catch below turns that into a toast.
                    activity.startActivity(sendIntent);
                } catch (Exception | OutOfMemoryError | StackOverflowError e) {
                    e.printStackTrace();
                    Toast.makeText(activity.getApplicationContext(), "Share failed", Toast.LENGTH_SHORT).show();
                }
            } else {
                try {
                    Toast.makeText(activity.getApplicationContext(), "WhatsApp not installed", Toast.LENGTH_SHORT).show();
                } catch (Exception | OutOfMemoryError | StackOverflowError e) {
                    e.printStackTrace();
                }
            }
        } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException
                | Resources.NotFoundException | NullPointerException | StackOverflowError
                | IllegalArgumentException e2) {
            e2.printStackTrace();
        }
    }
}
