/*
 * Shows a two-column grid of 22 fixed drawable entries in a RecyclerView under a custom toolbar. A
 * banner ad is shown and requested only when a network is connected or connecting. onCreate sets
 * up, in order, the layout, the shared AppConstants.defaultTypeface, the toolbar and action bar,
 * the ad and then the grid. Back navigation, from the hardware key or the toolbar home arrow,
 * opens Start_Activity_Second with CLEAR_TOP and finishes. The options menu offers a text share, a
 * developer page and a store page.
 */
package com.lorvera.newspaperphotos;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class Frame_GridView_Activity extends AppCompatActivity {

   
    /**
     * Created in onCreate and used only there.
     */
    private GridLayoutManager layoutManager;
    /**
     * Assigned in onCreate before loadAd runs; loadAd dereferences it.
     */
    private AdView adView;

    
    /**
     * Builds the entries in fixed order, news1 to news22, and grid positions 0 to 21 follow this
     * order, so inserting an entry shifts every later position.
     */
    private List<NewsFrame> buildNewsList() {

        List<NewsFrame> allImages = new ArrayList<NewsFrame>();

        allImages.add(new NewsFrame(R.drawable.news1));
        allImages.add(new NewsFrame(R.drawable.news2));
        allImages.add(new NewsFrame(R.drawable.news3));
        allImages.add(new NewsFrame(R.drawable.news4));
        allImages.add(new NewsFrame(R.drawable.news5));
        allImages.add(new NewsFrame(R.drawable.news6));
        allImages.add(new NewsFrame(R.drawable.news7));
        allImages.add(new NewsFrame(R.drawable.news8));
        allImages.add(new NewsFrame(R.drawable.news9));
        allImages.add(new NewsFrame(R.drawable.news10));
        allImages.add(new NewsFrame(R.drawable.news11));
        allImages.add(new NewsFrame(R.drawable.news12));
        allImages.add(new NewsFrame(R.drawable.news13));
        allImages.add(new NewsFrame(R.drawable.news14));
        allImages.add(new NewsFrame(R.drawable.news15));
        allImages.add(new NewsFrame(R.drawable.news16));
        allImages.add(new NewsFrame(R.drawable.news17));
        allImages.add(new NewsFrame(R.drawable.news18));
        allImages.add(new NewsFrame(R.drawable.news19));
        allImages.add(new NewsFrame(R.drawable.news20));
        allImages.add(new NewsFrame(R.drawable.news21));
        allImages.add(new NewsFrame(R.drawable.news22));

        return allImages;
    }

    /**
     * Sends a default request with no extra targeting, and must run only after adView has been
     * found.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * getActiveNetworkInfo returns null when there is no default network, which counts as
     * unavailable. A network that is still connecting counts as available, so an ad request may go
     * out before the connection completes.
     */
    public boolean isNetworkAvailable() {
        boolean isAvailable;
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting()) {
            isAvailable = false;
        } else {
            isAvailable = true;
        }
        return isAvailable;
    }


    /**
     * super.onBackPressed runs first and normally finishes this activity. CLEAR_TOP then removes
     * any activities above an existing Start_Activity_Second in the task. Each catch only prints
     * the stack trace, so a failure here leaves navigation to whatever super did.
     */
    public void onBackPressed() {
        super.onBackPressed();

        try {
            Intent in = new Intent(getApplicationContext(),
                    Start_Activity_Second.class);
            // setFlags replaces all flags on the intent rather than adding to them.
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(in);
            finish();
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_gridview_activity);

        // createFromAsset throws a RuntimeException if the font asset cannot be found. The result
        // is stored in a shared static field that other screens can read.
        AppConstants.defaultTypeface = Typeface.createFromAsset(getApplicationContext()
                .getAssets(), AppConstants.defaultFontFile);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        TextView toolbarTxt = toolbar.findViewById(R.id.toolbar_title);
        toolbarTxt.setTypeface(Typeface.createFromAsset(getAssets(),
                AppConstants.defaultFontFile));
        setSupportActionBar(toolbar);
        // Clears the title that toolbar.setTitle supplied once the toolbar becomes the action bar,
        // leaving the toolbar_title TextView as the visible title text.
        getSupportActionBar().setTitle(null);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Elevation is set only on API 21 and above; older devices keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            actionBar.setElevation(25.0F);
        }
        adView = findViewById(R.id.ad_view);
        // When offline the ad view is GONE, so it takes no layout space and no request is sent.
        if (isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
            loadAd();
        } else
            adView.setVisibility(View.GONE);

        List<NewsFrame> allImages = buildNewsList();

        // A span count of 2 lays the 22 entries out as 11 rows.
        layoutManager = new GridLayoutManager(this, 2);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Tells the RecyclerView that adapter content changes do not alter its own size, so it can
        // skip a relayout on such changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new NewsFrameAdapter(this, allImages));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id comes from the up arrow enabled by setDisplayHomeAsUpEnabled, and it runs
        // the same back logic as the hardware key.
        if (item.getItemId() == android.R.id.home) {
            try {
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (item.getItemId() == R.id.share_app) {
            // The text is the share message followed directly by the store URL; the system decides
            // or asks which app receives it.
            String shareBody = AppConstants.shareMessage + AppConstants.playStoreUrl;
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(sharingIntent);

        } else if (item.getItemId() == R.id.moreapp) {
            // Opening the developer page depends on an app that handles ACTION_VIEW for this URI.
            // If none exists, a toast is shown instead of crashing.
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
        // The share, more-apps and rate branches fall through here after acting, so those items
        // are passed to super instead of returning true.
        return super.onOptionsItemSelected(item);
    }


}
