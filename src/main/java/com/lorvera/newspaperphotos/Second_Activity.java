/*
 * Edits a photo set inside a chosen frame. It shows AppConstants.cachedBitmap in galleryImageView,
 * applies GPUImage filters picked from a horizontal list, adds stickers and text, and saves the
 * composed layout as an image file. Replacing the photo runs through onActivityResult: request 1
 * copies the picked content into tempPhotoFile, requests 1 and 2 then open the crop screen under
 * request 3, and request 3 decodes the cropped file into AppConstants.cachedBitmap and starts a
 * fresh instance of this activity. The static stickerLayout and galleryImageView are assigned in
 * onCreate, so addSticker works only after an instance has been created. An interstitial ad is
 * requested on create and shown by showAdOrPreview when it has loaded.
 */
package com.lorvera.newspaperphotos;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lorvera.newspaperphotos.touch.ImageTouchListener;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import sticker.StickerLayout;

public class Second_Activity extends AppCompatActivity implements FilterAdapter.FilterSelectionListener {
    /**
     * Static so addSticker can reach it without an instance; each onCreate replaces it with the
     * newest instance's layout.
     */
    public static StickerLayout stickerLayout;
    public static ImageView galleryImageView;
    /**
     * Mirrors AppConstants.cachedBitmap; set in onCreate and again when a cropped photo is
     * decoded.
     */
    Bitmap currentBitmap;
    SeekBar seekBar;
    LinearLayout seekBarPanel, adjustPanel;
    float seekValue;
    /**
     * Receives a picked photo's bytes and is the path handed to the crop screen; onCreate chooses
     * its location.
     */
    File tempPhotoFile;
    LinearLayout effectPanel;
    private InterstitialAd interstitialAd;
    private FilterAdapter filterAdapter;
    GPUImage gpuImageFilter;
    RecyclerView filterRecyclerView;
    ImageView mainFrameView, galleryButton, frameDoneButton;
    RelativeLayout saveLayout;
    Animation inAnimation, outAnimation;
    /**
     * Reset to 0 whenever the effect panel is opened.
     */
    int selectedFilter = 0;
    ArrayList<FilterItem> filterItems = new ArrayList<>();
    /**
     * 0 while the effect panel is hidden, 1 while it is shown; onclickhandler toggles it.
     */
    int effectPanelState;
    int adjustX, adjustY;

    /**
     * Needs stickerLayout to have been set by onCreate.
     */
    public static void addSticker(Bitmap bitmap) {
        stickerLayout.addSticker(bitmap);
    }

    /**
     * Copies in 1 KB chunks until read returns -1, so a 2500-byte input is written as 1024, 1024
     * and 452 bytes. Neither stream is closed here; the caller owns both.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Skips a new request while one is loading or an ad is already waiting, so repeated calls
     * never stack requests.
     */
    private void requestAd() {
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Failures to start the preview are logged and swallowed, leaving the editor open.
     */
    final void openPreview() {
        try {
            startActivity(new Intent(this.getApplicationContext(), Image_PreView_Activity.class));
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return;
        } catch (Exception  e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Thumbnails and names are paired by list order, and this adapter replaces the empty one that
     * onCreate sets first.
     */
    private void setupFilters() {
        ArrayList<FilterItem> filterList = new ArrayList<>();
        filterList.add(new FilterItem(R.drawable.filter_thumb_1, "Original"));
        filterList.add(new FilterItem(R.drawable.filter_thumb_2, "Tropic"));
        filterList.add(new FilterItem(R.drawable.filter_thumb_3, "Valencia"));
        filterList.add(new FilterItem(R.drawable.filter_thumb_4, "Nashville"));
        filterList.add(new FilterItem(R.drawable.filter_thumb_5, "B&W"));
        filterList.add(new FilterItem(R.drawable.filter_thumb_6, "Lomo"));
        filterList.add(new FilterItem(R.drawable.filter_thumb_7, "Autumn"));
        filterList.add(new FilterItem(R.drawable.filter_thumb_8, "Fresh"));
        filterList.add(new FilterItem(R.drawable.filter_thumb_9, "Elegance"));
        filterList.add(new FilterItem(R.drawable.filter_thumb_10, "Mellow"));
        filterList.add(new FilterItem(R.drawable.filter_thumb_11, "Time"));
        filterList.add(new FilterItem(R.drawable.filter_thumb_12, "Earlybird"));
        filterList.add(new FilterItem(R.drawable.filter_thumb_13, "Dark"));
        filterList.add(new FilterItem(R.drawable.filter_thumb_14, "Retro"));
        filterList.add(new FilterItem(R.drawable.filter_thumb_15, "Twilight"));
        filterList.add(new FilterItem(R.drawable.filter_thumb_16, "Inkwell"));
        filterList.add(new FilterItem(R.drawable.filter_thumb_17, "Rise"));
        filterList.add(new FilterItem(R.drawable.filter_thumb_18, "Myth"));
        filterList.add(new FilterItem(R.drawable.filter_thumb_19, "Soft"));
        filterList.add(new FilterItem(R.drawable.filter_thumb_20, "Sweet"));
        filterList.add(new FilterItem(R.drawable.filter_thumb_21, "Forest"));
        this.filterAdapter = new FilterAdapter(this, filterList);
        // Horizontal and not reversed, so the entries read left to right in list order.
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterRecyclerView.setAdapter(this.filterAdapter);
    }

    /**
     * Captures the saveLayout drawing cache, so the frame, photo, stickers and text are saved as
     * they appear on screen. A failed write shows a failure toast and the file is not scanned.
     */
    final void saveImage() {
        saveLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = saveLayout.getDrawingCache();
        String sdCardDirectory = Environment.getExternalStorageDirectory().toString();
        // The folder sits under the external storage root and is named after
        // AppConstants.appTitle; mkdirs leaves an existing folder unchanged.
        File file = new File(sdCardDirectory + "/" + AppConstants.appTitle);
        file.mkdirs();
        // The millisecond timestamp gives each save its own name.
        File newFile = new File(file, AppConstants.appShortName + System.currentTimeMillis() + ".jpg");
        // The scan broadcast at the end reads this path.
        AppConstants.cachedPath = newFile.getPath();
        if (newFile.exists()) {
            newFile.delete();
        }
        try {
            if (!newFile.exists())
                newFile.createNewFile();
            try (FileOutputStream fileOutStream = new FileOutputStream(newFile)) {
                // PNG is lossless, so the quality argument 10 does not affect the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 10, fileOutStream);
            }
            // Disabling the cache drops it, so the next save captures the layout as it is then.
            saveLayout.setDrawingCacheEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.getApplicationContext(), "Download failed", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this.getApplicationContext(), "Download Successfully", Toast.LENGTH_SHORT).show();
        // Asks the media scanner to index the new file so gallery apps can list it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(AppConstants.cachedPath)));
        sendBroadcast(intent);
    }

    /**
     * When the ad is shown, this method does not open the preview.
     */
    final void showAdOrPreview() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            openPreview();
        }
    }

    /**
     * Crops tempPhotoFile in place and returns under request code 3, which case 3 of
     * onActivityResult handles. Any failure to launch is ignored.
     */
    private void startCrop() {
        try {
            Intent intent = new Intent(this, CropImage.class);
            intent.putExtra("image-path", this.tempPhotoFile.getPath());
            intent.putExtra("scale", true);
            intent.putExtra("aspectX", 0);
            intent.putExtra("aspectY", 0);
            startActivityForResult(intent, 3);
        } catch (OutOfMemoryError | Exception unused) {
        }
    }

    /**
     * The filter is always applied to AppConstants.cachedBitmap, not to the image on screen, so
     * choosing a new filter replaces the old one rather than stacking on it.
     */
    @Override
    public void onFilterSelected(int filterPosition) {
        this.gpuImageFilter.setFilter(FilterFactory.createFilter(Second_Activity.this, filterPosition));
        galleryImageView.setImageBitmap(this.gpuImageFilter.getBitmapWithFilterApplied(AppConstants.cachedBitmap));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 200 is the sticker picker, which returns a resource id in "res".
        if (data != null && resultCode == RESULT_OK && requestCode == 200) {
            stickerLayout.addSticker(data.getIntExtra("res", 0));
        }
        // The two switches run in order, so request 1 first copies the picked content and then
        // falls into the crop step shared with request 2. Request 200 matches neither switch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // a failed copy skips the crop
                    try (InputStream is = getContentResolver().openInputStream(data.getData());
                         FileOutputStream fos = new FileOutputStream(this.tempPhotoFile)) {
                        copyStream(is, fos);
                    } catch (OutOfMemoryError e) {
                        return;
                    } catch (Exception e) {
                        return;
                    }
                    break;
            }
            switch (requestCode) {
                case 1:
                case 2:
                    try {
                        startCrop();
                    } catch (OutOfMemoryError e) {
                    } catch (Exception e) {
                    }
                    break;
                case 3:
                    try {
                        Intent intent = new Intent(this, Second_Activity.class);
                        // The returned extra only signals success; the bitmap is read from
                        // tempPhotoFile, the path handed to the crop screen.
                        if (data.getStringExtra("image-path") == null) {
                            return;
                        }
                        currentBitmap = BitmapFactory.decodeFile(this.tempPhotoFile.getPath());
                        AppConstants.cachedBitmap = currentBitmap;
                        // The new instance shows the cropped photo through
                        // AppConstants.cachedBitmap in its onCreate; this instance is not finished
                        // here.
                        startActivity(intent);
                        return;
                    } catch (OutOfMemoryError e) {
                        Log.v("error", e.toString());
                        return;
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity; the explicit start then brings the
        // frame grid forward.
        super.onBackPressed();
        try {
            Intent intent = new Intent(this.getApplicationContext(), Frame_GridView_Activity.class);
            // CLEAR_TOP returns to an existing frame grid instead of stacking another one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } catch (OutOfMemoryError | Exception unused) {
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hides the status bar so the editor fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.add_effect_activity);

        saveLayout = findViewById(R.id.rlsave);
        mainFrameView = findViewById(R.id.mainfram);
        galleryButton = findViewById(R.id.gallery);
        inAnimation = AnimationUtils.loadAnimation(this,
                R.anim.in);
        outAnimation = AnimationUtils.loadAnimation(this, R.anim.out);
        frameDoneButton = findViewById(R.id.framedone);
        seekBarPanel = findViewById(R.id.llskbar);
        adjustPanel = findViewById(R.id.ll123);
        seekBar = findViewById(R.id.seekBar1);
        gpuImageFilter = new GPUImage(this);

        galleryImageView = findViewById(R.id.galleryimages);

        try {
            galleryImageView.setImageBitmap(AppConstants.cachedBitmap);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception  e) {
            e.printStackTrace();
        }

        galleryImageView.setOnTouchListener(new ImageTouchListener());
        filterRecyclerView = findViewById(R.id.rvselect);
        effectPanel = findViewById(R.id.effectll);

        // A placeholder adapter over the empty filterItems list; setupFilters on the next line
        // replaces it.
        filterRecyclerView.setAdapter(new FilterAdapter(this, filterItems));
        setupFilters();
        AppConstants.selectedIndex = 0;

        stickerLayout = findViewById(R.id.sticker_layout);
        stickerLayout.setZoomRes(R.mipmap.ic_resize);
        stickerLayout.setRemoveRes(R.mipmap.ic_remove);
        stickerLayout.setRotateRes(R.mipmap.ic_rotate);
        // AppConstants.frameIndex selects the frame image from frameDrawables.
        mainFrameView.setImageResource(AppConstants.frameDrawables[AppConstants.frameIndex]);

        // Uses the external storage root while it is mounted, and the app's private files
        // directory otherwise.
        tempPhotoFile = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg")
                : new File(getFilesDir(), "temp_photo.jpg");

        frameDoneButton.setOnClickListener(new FrameDoneClickListener(this));
        currentBitmap = AppConstants.cachedBitmap;
        galleryButton.setOnClickListener(new GalleryClickListener(this));
        // Progress ends at 50. Both values are set before the listener is attached, so
        // FilterSeekBarListener is not told about them.
        seekBar.setProgress(seekBar.getMax());
        seekBar.setProgress(50);

        seekBar.setOnSeekBarChangeListener(new FilterSeekBarListener(this));

        // The typeface is loaded from the assets again each time the activity is created.
        AppConstants.defaultTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), AppConstants.defaultFontFile);

        //Interstitial Ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        requestAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * The home button routes through onBackPressed and returns true. The share, more-apps and rate
     * items still fall through to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            try {
                onBackPressed();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        } else if (menuItem.getItemId() == R.id.share_app) {
            // Sends the share message followed by the store link as plain text.
            String message = AppConstants.shareMessage + AppConstants.playStoreUrl;
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
            startActivity(sharingIntent);
        } else if (menuItem.getItemId() == R.id.moreapp) {
            // Without an app to open the link, a toast is shown instead of a crash.
            final Uri uri = Uri.parse(AppConstants.developerUrl);
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        } else if (menuItem.getItemId() == R.id.rate_us) {
            final Uri uri = Uri.parse(AppConstants.playStoreUrl);
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void onclickhandler(View view) {
        switch (view.getId()) {
            case R.id.ivframegallery1:
                startActivity(new Intent(getApplicationContext(), Frame_GridView_Activity.class));
                // falls through to toggle the effect panel
            case R.id.iveffectallery:
                try {
                    // Opening the panel hides the seek bar and adjust panels and resets adjustX,
                    // adjustY and selectedFilter to 0. Closing hides all three panels.
                    if (effectPanelState == 0) {
                        this.effectPanel.startAnimation(this.outAnimation);
                        this.effectPanel.setVisibility(View.VISIBLE);
                        this.seekBarPanel.setVisibility(View.GONE);
                        this.adjustPanel.setVisibility(View.GONE);
                        this.effectPanelState = 1;
                        this.adjustX = 0;
                        this.adjustY = 0;
                        this.selectedFilter = 0;
                    } else {
                        this.effectPanelState = 0;
                        this.effectPanel.startAnimation(this.inAnimation);
                        this.effectPanel.setVisibility(View.GONE);
                        this.seekBarPanel.setVisibility(View.GONE);
                        this.adjustPanel.setVisibility(View.GONE);
                    }
                    return;
                } catch (OutOfMemoryError | Exception e) {
                    return;
                }
            case R.id.text:
                try {
                    Intent intent = new Intent(getApplicationContext(), Text_Activity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case R.id.bsticker:
                // Request code 200 sends the chosen sticker's resource id back to
                // onActivityResult.
                startActivityForResult(new Intent(Second_Activity.this, StickerSelectorListActivity.class), 200);
                return;
            default:
                return;
        }
    }
}
