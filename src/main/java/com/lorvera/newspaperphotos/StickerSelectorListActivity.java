/*
 * Shows a grid of stickers for the user to pick, plus a banner and an interstitial ad. The grid
 * position indexes into stickers for both drawing and the result, so the two stay in step. A tap
 * sets RESULT_OK with the drawable id under the extra "res" and finishes, so the caller gets it in
 * onActivityResult.
 */
package com.lorvera.newspaperphotos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Grid of stickers; a tap returns RESULT_OK with the sticker's drawable id in the extra "res".
 */
public class StickerSelectorListActivity extends AppCompatActivity {

    /**
     * Grid positions are indexes into this array: position 0 shows and returns sticker1.
     */
    static final Integer[] stickers = {
            R.drawable.sticker1,
            R.drawable.sticker2,
            R.drawable.sticker3,
            R.drawable.sticker4,
            R.drawable.sticker5,
            R.drawable.sticker6
    };
    /**
     * The banner listener receives this activity and can reach the banner through this field.
     */
    AdView adView;
    /**
     * Loaded in onCreate; StickerAdClosedListener is told when it closes.
     */
    private InterstitialAd interstitialAd;

    /**
     * Called when the interstitial is closed; nothing more is to be done then.
     */
    void emptyHook() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);

        // The banner stays hidden until StickerAdLoadedListener shows it.
        adView = findViewById(R.id.ad_view);
        // Set before loadAd so the listener is in place for the load's callbacks.
        adView.setAdListener(new StickerAdLoadedListener(this));
        adView.loadAd(new AdRequest.Builder().build());
        // The interstitial uses the ad unit id from ad_id_interstitial.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new StickerAdClosedListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        GridView gridView = findViewById(R.id.sticker_grid);
        // The resource id is 0 because getView is overridden and builds its own cells.
        gridView.setAdapter(new ArrayAdapter<Integer>(this, 0, stickers) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused; a new SquareImageView is made only when none is
                // given.
                ImageView cell = convertView == null ? new SquareImageView(getContext()) : (ImageView) convertView;
                cell.setImageResource(stickers[position]);
                return cell;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The extra holds the drawable resource id; e.g. a tap on the third cell returns
                // R.drawable.sticker3.
                setResult(RESULT_OK, new Intent().putExtra("res", stickers[position]));
                finish();
            }
        });
    }
}
