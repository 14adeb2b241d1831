/*
 * Shows the image file at AppConstants.sourceName full size under the same custom toolbar as the
 * grid screen. It hands this activity to four click listeners wired to the Facebook, Twitter,
 * WhatsApp and generic share buttons. shareImage builds a send intent carrying that file through a
 * FileProvider, either to one package or through a chooser. A banner ad is always requested here,
 * with FullviewAdListener attached. Back navigation returns to Gridview_Folder_Activity with
 * CLEAR_TOP.
 */
package com.lorvera.newspaperphotos;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class Fullview_Activity extends AppCompatActivity {

    /**
     * Package-private so the click listeners, which receive this activity, can reach them.
     */
    ImageView facebookButton;
    ImageView twitterButton;
    ImageView whatsappButton;
    ImageView shareButton;

    ImageView previewImage;
    AdView adView;

    /**
     * Sends the image at AppConstants.sourceName, with the share message and store link, to the
     * app of packageName, or to any app through a chooser when packageName is null; a toast when
     * that app is not installed.
     */
    void shareImage(String packageName, String appName) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry. A null packageName skips this check and goes to the chooser, so
        // shareImage(null, x) never shows the toast.
        if (packageName != null && getPackageManager().getLaunchIntentForPackage(packageName) == null) {
            Toast.makeText(getApplicationContext(), appName + " not installed", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/jpeg");
        // getUriForFile throws IllegalArgumentException when the authority does not match a
        // declared provider or the path lies outside its configured roots.
        sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), "com.lorvera.newspaperphotos.provider", new File(AppConstants.sourceName)));
        sendIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareMessage + " " + AppConstants.playStoreUrl);
        // The read grant lets the receiving app open the content URI without a storage permission
        // of its own.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packageName == null) {
            startActivity(Intent.createChooser(sendIntent, "Share via"));
        } else {
            // setPackage restricts delivery to that one app. If it does not accept ACTION_SEND for
            // image/jpeg, startActivity throws ActivityNotFoundException.
            sendIntent.setPackage(packageName);
            startActivity(sendIntent);
        }
    }

    /**
     * super.onBackPressed runs first, then Gridview_Folder_Activity is started. addFlags keeps any
     * flags already on the intent, unlike setFlags.
     */
    public void onBackPressed() {
        super.onBackPressed();
        Intent in = new Intent(getApplicationContext(),
                Gridview_Folder_Activity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(in);
        finish();
    }

    /**
     * Silences lint's API-level check; the elevation call below is still guarded at runtime.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullview);

        AppConstants.defaultTypeface = Typeface.createFromAsset(getApplicationContext()
                .getAssets(), AppConstants.defaultFontFile);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        TextView toolbarTxt = toolbar.findViewById(R.id.toolbar_title);
        toolbarTxt.setTypeface(Typeface.createFromAsset(getAssets(),
                AppConstants.defaultFontFile));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            actionBar.setElevation(25.0F);
        }

        facebookButton = findViewById(R.id.btnFacebook);
        twitterButton = findViewById(R.id.btnTwitter);
        whatsappButton = findViewById(R.id.whatsapp);
        shareButton = findViewById(R.id.btnShare);

        previewImage = findViewById(R.id.ShowImage);
        // decodeFile returns null when the file is missing or cannot be decoded, and
        // setImageBitmap(null) leaves the view empty.
        previewImage.setImageBitmap(BitmapFactory.decodeFile(AppConstants.sourceName));

        facebookButton.setOnClickListener(new FacebookClickListener(this));

        twitterButton.setOnClickListener(new TwitterClickListener(this));
        whatsappButton.setOnClickListener(new WhatsAppClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));

        adView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Unlike the grid screen, the request is made without checking connectivity.
        adView.loadAd(adRequest);
        adView.setAdListener(new FullviewAdListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow routes to the same back logic as the hardware key.
        if (item.getItemId() == android.R.id.home) {
            try {
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (item.getItemId() == R.id.share_app) {
            // Message and store URL are joined with no separator, and the system picks or asks for
            // the receiving app.
            String shareBody = AppConstants.shareMessage + AppConstants.playStoreUrl;
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(sharingIntent);

        } else if (item.getItemId() == R.id.moreapp) {
            // If no app can open the URI, ActivityNotFoundException is caught and shown as a
            // toast.
            Uri uri = Uri.parse(AppConstants.developerUrl);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        } else if (item.getItemId() == R.id.rate_us) {
            Uri uri = Uri.parse(AppConstants.playStoreUrl);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }

        }
        // Share, more-apps and rate fall through to super after acting rather than returning true.
        return super.onOptionsItemSelected(item);
    }

}
