/*
 * Shows the image just saved, read from AppConstants.cachedPath, and wires the WhatsApp share
 * button. It also asks for a native ad; the loaded ad only gets VideoEndListener attached to its
 * video controller.
 */
package com.lorvera.newspaperphotos;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Shows the image just saved (AppConstants.cachedPath), with a WhatsApp share button and a native
 * ad.
 */
public class Image_PreView_Activity extends AppCompatActivity {

    TextView videoStatusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ((ImageView) findViewById(R.id.preview_image)).setImageBitmap(BitmapFactory.decodeFile(AppConstants.cachedPath));
        // WhatsAppShareListener gets this activity so it can act on it when tapped.
        findViewById(R.id.btn_whatsapp).setOnClickListener(new WhatsAppShareListener(this));
        // Looked up here so VideoEndListener, which holds this activity, can update it later.
        videoStatusText = findViewById(R.id.video_status);

        // The ad unit id comes from the string resource ad_id_native.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.ad_id_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        // The listener fires on the ad loader's callback, after onCreate has
                        // returned.
                        ad.getVideoController().setVideoLifecycleCallbacks(new VideoEndListener(Image_PreView_Activity.this));
                    }
                })
                .build();
        // Loading is asynchronous, so onCreate finishes before any ad arrives.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
