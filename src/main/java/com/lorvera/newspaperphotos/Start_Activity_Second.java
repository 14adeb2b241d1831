/*
 * Home screen with buttons for start, rate, privacy policy and saved creations. In onCreate it
 * loads an interstitial and a native ad. The start button shows the interstitial when it is ready,
 * and StartActivityAdListener opens the frame grid after it closes; otherwise
 * openFrameGridActivity runs at once. populateNativeAdView fills a UnifiedNativeAdView from a
 * loaded ad, writing to videoStatusText when the ad has no video.
 */
package com.lorvera.newspaperphotos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Home screen: start, rate, privacy policy and my creations, with a native ad slot that shows a
 * preview image until an ad arrives.
 */
public class Start_Activity_Second extends AppCompatActivity {

    /**
     * Fields that listeners built with this activity can read or change.
     */
    UnifiedNativeAd nativeAd;
    ImageView previewImageView;
    FrameLayout nativeAdContainer;
    /**
     * Must be set before populateNativeAdView runs, since it writes here when an ad has no video.
     */
    TextView videoStatusText;
    /**
     * Created in onCreate; the start button reads it on every tap.
     */
    private InterstitialAd interstitialAd;

    /**
     * Binds the ad's headline into the ad view and hands VideoEndAdListener to its video
     * controller when the ad has a video.
     */
    void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // The headline view is registered with the ad view before setNativeAd is called at the
        // end.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        VideoController videoController = nativeAd.getVideoController();
        // Only an ad with video gets the lifecycle callbacks; otherwise the status text says so.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new VideoEndAdListener(this));
        } else {
            videoStatusText.setText("Video status: Ad does not contain a video asset.");
        }
        // Called last, after the headline view is registered and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Non-private so StartActivityAdListener can call it.
     */
    final void openFrameGridActivity() {
        startActivity(new Intent(getApplicationContext(), Frame_GridView_Activity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        previewImageView = findViewById(R.id.preview_image);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        videoStatusText = findViewById(R.id.video_status);

        // Loading starts here so the ad may be ready by the time the start button is tapped.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new StartActivityAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // NativeAdLoadedListener and AdFailedListener each receive this activity.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.ad_id_native))
                .forUnifiedNativeAd(new NativeAdLoadedListener(this))
                .withAdListener(new AdFailedListener(this))
                .build();
        // Loading is asynchronous, so the slot is filled only once the loaded listener runs.
        adLoader.loadAd(new AdRequest.Builder().build());

        // The interstitial's listener opens the grid once the ad is closed.
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no interstitial is loaded yet, the grid opens straight away instead of
                // waiting.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    openFrameGridActivity();
                }
            }
        });
        // The rate and privacy buttons each get a listener holding this activity.
        findViewById(R.id.btn_rate).setOnClickListener(new AppStoreClickListener(this));
        findViewById(R.id.btn_privacy).setOnClickListener(new PrivacyPolicyClickListener(this));
        findViewById(R.id.btn_creations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the grid of saved photos.
                startActivity(new Intent(getApplicationContext(), Gridview_Folder_Activity.class));
            }
        });
    }
}
