/*
 * Text entry screen whose result becomes an image sticker. The user types into editText and picks
 * a font from a font grid and a colour from a palette grid. A button cycles the vertical
 * alignment. Font and colour choices are applied to both editText and the hidden preview
 * txtEnteredText. On done, the typed text is copied into txtEnteredText and that view is laid out.
 * It is rendered to a bitmap by captureView, cropped to its visible pixels by trimTransparent, and
 * passed to Second_Activity.addSticker. The font panel, colour panel and keyboard are shown one at
 * a time. The capture bitmap, canvas and result are static fields overwritten on each use.
 */
package com.lorvera.newspaperphotos;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public class Text_Activity extends AppCompatActivity
{
    EditText editText;
    Typeface selectedTypeface;
    /**
     * Obtained in onCreate; every panel button uses it to toggle the soft keyboard.
     */
    InputMethodManager imm;
    ImageView iv_keyboard, iv_fontstyle, iv_color, iv_gravity, iv_done;
    /**
     * Cell edge in pixels, read by ColorAdapter for each palette square.
     */
    static int thumbnailSize = 80;
    GridView gvFontlist, gvColorlist;
    LinearLayout lyFontlist, lyColorlist;
    /**
     * Order matters: FontListAdapter draws this array and FontItemClickListener indexes it by the
     * same position, so the two stay in step.
     */
    String[] fontFiles = {
            "Arabella.ttf",
            "Big Lou.ttf",
            "blackjack.otf",
            "bunga melati putih.ttf",
            "euphemia.ttf",
            "Eutemia.ttf",
            "fofbb_reg.otf",
            "font11.ttf",
            "font12.ttf",
            "FontRobotoRegular.ttf",
            "KRAZYNIGHTS.TTF",
            "NEILN___.TTF",
            "o.TTF",
            "real1.TTF",
            "real2.TTF",
            "real3.ttf",
            "real4.ttf",
            "real5.ttf",
            "real6.ttf",
            "real7.ttf",
            "real8.ttf",
            "real9.ttf",
            "real10.ttf",
            "real11.ttf",
            "real12.ttf",
            "real13.ttf",
            "real14.TTF"
    };
    /**
     * -1 as an ARGB int is opaque white (0xFFFFFFFF); the colour listener overwrites it.
     */
    int selectedColor = -1;
    /**
     * Counts gravity presses. Values reaching 3 are reset to 0 before the switch, so presses cycle
     * left-top, left-center, left-bottom and back.
     */
    int gravityIndex = 0;
    public static Canvas captureCanvas;
    public static Bitmap captureBitmap;
    public static Bitmap savedBitmap;

    /**
     * Alpha 0xFF makes every palette colour fully opaque.
     */
    public static int hsvToColor(float h, float s, float v) {
        int alpha = 0xFF;
        float[] hsv = {h, s, v};
        return Color.HSVToColor(alpha, hsv);
    }

    /**
     * Draws a view into a new ARGB_8888 bitmap and keeps the bitmap and canvas in the static
     * fields. A view of zero width or height makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    public static Bitmap captureView(View v)
    {
        // A height of 0 or less is taken as not measured. Passing UNSPECIFIED, which is 0, as the
        // spec lets the view choose its own size. The view is then laid out at the origin with
        // that size.
        if (v.getMeasuredHeight() <= 0) {
            // the view hasn't been measured yet, so measure it
            v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            captureBitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),Bitmap.Config.ARGB_8888);
            captureCanvas = new Canvas(captureBitmap);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        else
        {
            // view already measured and layout
            captureBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            // Re-applies the view's current bounds, so the draw uses the same size as the bitmap.
            captureCanvas = new Canvas(captureBitmap);
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        }
        // Render this view (and all of its children) to the given Canvas
        v.draw(captureCanvas);
        return captureBitmap;
    }

    /**
     * Builds the palette in a fixed order that grid positions depend on: bright hues, then tints,
     * then shades, then greys.
     */
    public static ArrayList<Integer> createColorPalette()
    {
        ArrayList<Integer> color = new ArrayList<Integer>();

        // 360 / 18 is integer 20, so hue runs 0, 20 and so on up to 360 inclusive, giving 19 steps
        // at full saturation and value.
        for (int i = 0; i <= 360; i = i + (360 / 18)) {
            color.add(hsvToColor(i, 1f, 1f));
        }

        // Per hue step, three tints at saturation 0.25, 0.5 and 0.75, giving 57 entries.
        for (int i = 0; i <= 360; i = i + (360 / 18)) {
            color.add(hsvToColor(i, 1f / 4f, 1f));
            color.add(hsvToColor(i, 1f / 2f, 1f));
            color.add(hsvToColor(i, 3f / 4f, 1f));
        }
        // Per hue step, two shades at value 0.5 and 0.75, giving 38 entries.
        for (int i = 0; i <= 360; i = i + (360 / 18)) {
            color.add(hsvToColor(i, 1f, 1f / 2f));
            color.add(hsvToColor(i, 1f, 3f / 4f));
        }

        // Greys with zero saturation, rising from black in value steps of 0.1.
        for (float i = 0; i <= 1f; i = i + (1f / 10)) {
            color.add(hsvToColor(0, 0, i));
        }

        return color;
    }

    /**
     * Wires the toolbar, the two grids and the five buttons. The keyboard opens at once and both
     * panels start hidden.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), AppConstants.defaultFontFile);
        toolbar_title.setTypeface(typeface);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setTitle(null);
        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            actionBar.setElevation(25);
        // A transparent window background.
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        getWindow().setBackgroundDrawable(d);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard as the screen starts, with editText focused below.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        // txtEnteredText is the view the done button captures; the font, colour and gravity
        // listeners write to it.
        final TextView txtEnteredText = findViewById(R.id.txtEnteredText);
        editText = findViewById(R.id.edittext);
        editText.requestFocus();
        lyFontlist = findViewById(R.id.lyfontlist);
        lyFontlist.setVisibility(View.GONE);
        gvFontlist = findViewById(R.id.gvfontlist);
        // Both the adapter and the click listener use this class's fontFiles, so a tap loads the
        // font that cell shows.
        gvFontlist.setAdapter(new FontListAdapter(this, fontFiles));
        gvFontlist.setOnItemClickListener(new FontItemClickListener(this, txtEnteredText));
        lyColorlist = findViewById(R.id.lycolorlist);
        lyColorlist.setVisibility(View.GONE);
        gvColorlist = findViewById(R.id.gvcolorlist);
        ArrayList<Integer> colorList = createColorPalette();
        gvColorlist.setAdapter(new ColorAdapter(this, getApplicationContext(), android.R.layout.simple_list_item_1, colorList, colorList));
        gvColorlist.setOnItemClickListener(new ColorItemClickListener(this, txtEnteredText));
        iv_keyboard = findViewById(R.id.iv_keyboard);
        // Returns to typing: refocuses the field, toggles the keyboard and hides both panels.
        iv_keyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.requestFocus();
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                lyFontlist.setVisibility(View.GONE);
                lyColorlist.setVisibility(View.GONE);
            }
        });

        iv_fontstyle = findViewById(R.id.iv_fontstyle);
        // toggleSoftInput toggles the keyboard's current state. The colour panel is hidden so only
        // the font panel shows.
        iv_fontstyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imm.toggleSoftInput(0, 0);
                lyFontlist.setVisibility(View.VISIBLE);
                lyColorlist.setVisibility(View.GONE);

            }
        });

        iv_color = findViewById(R.id.iv_color);
        // Mirrors the font button: toggles the keyboard, shows the colour grid and hides the font
        // grid.
        iv_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imm.toggleSoftInput(0, 0);
                lyColorlist.setVisibility(View.VISIBLE);
                lyFontlist.setVisibility(View.GONE);
            }
        });

        iv_gravity = findViewById(R.id.iv_gravity);
        iv_gravity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gravityIndex >= 3) {
                    gravityIndex = 0;
                }
                switch (gravityIndex) {
                    case 0: //left top
                        txtEnteredText.setGravity(Gravity.LEFT | Gravity.TOP);
                        break;
                    case 1: //left center
                        txtEnteredText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        break;
                    case 2: //left bottom
                        txtEnteredText.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                        break;
                    case 3: //center center
                        txtEnteredText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                        break;
                }
                // Copies the preview's gravity onto the edit field, so both align alike.
                editText.setGravity(txtEnteredText.getGravity());
                gravityIndex++;
            }
        });

        iv_done = findViewById(R.id.iv_done);
        txtEnteredText.setDrawingCacheEnabled(true);
        iv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                try {
                    // The result is kept in the static savedBitmap and added to the editor as a
                    // sticker; it is null if the text area drew nothing visible.
                    txtEnteredText.setText(editText.getText());
                    // The new text is laid out at once, so text of several lines is captured whole.
                    txtEnteredText.measure(View.MeasureSpec.makeMeasureSpec(txtEnteredText.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
                    // Keeps left, top and right, and sets bottom to top plus the new measured
                    // height. For example, top 100 with measured height 240 gives bottom 340.
                    // captureView then sees a measured view and uses this 240-pixel height.
                    txtEnteredText.layout(txtEnteredText.getLeft(), txtEnteredText.getTop(), txtEnteredText.getRight(), txtEnteredText.getTop() + txtEnteredText.getMeasuredHeight());
                    // The capture includes transparent margins around the glyphs; trimTransparent
                    // removes them.
                    Bitmap captured = captureView(txtEnteredText);
                    savedBitmap = trimTransparent(captured);
                    // An empty text captures nothing visible, and then no sticker is added.
                    if (savedBitmap != null) {
                        Second_Activity.addSticker(savedBitmap);
                    }
                    Text_Activity.this.finish();

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, such as a zero-sized view making createBitmap throw, is shown
                    // as a short toast with the exception message.
                    Toast.makeText(Text_Activity.this, "ERROR : " + e.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    /**
     * Crops a bitmap to the smallest box holding every pixel with non-zero alpha, or returns null
     * if there is none. It reads each pixel once with getPixel, so cost grows with width times
     * height.
     */
    Bitmap trimTransparent(Bitmap bm) {
        int minX, maxX, minY, maxY;
        // The minimums start past the far edge and the maximums at -1, so any visible pixel pulls
        // them inward. If no pixel does, max stays below min.
        minX = bm.getWidth();
        maxX = -1;
        minY = bm.getHeight();
        maxY = -1;

        for(int y=0; y<bm.getHeight(); y++)
        {
            for(int x=0; x<bm.getWidth(); x++)
            {
                // Shifts the ARGB int right by 24 bits; the mask drops the sign bits the shift
                // copies in, leaving alpha from 0 to 255.
                int alpha = (bm.getPixel(x, y) >> 24) & 255;
                if(alpha > 0)   // pixel is not 100% transparent
                {
                    if(x < minX)
                        minX = x;
                    if(x > maxX)
                        maxX = x;
                    if(y < minY)
                        minY = y;
                    if(y > maxY)
                        maxY = y;
                }
            }
        }

        // For example, a 200 by 50 bitmap with visible pixels only in x 10 to 59 and y 5 to 24 is
        // cropped at (10, 5) to 50 by 20. If no pixel was visible, the method returns null.
        if((maxX < minX) || (maxY < minY))
            return null; // Bitmap is entirely transparent

        // crop bitmap to non-transparent area and return:
        Bitmap bitmap = Bitmap.createBitmap(bm, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * The home arrow goes back and returns true. Share, more apps and rate all fall through to the
     * superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            try {
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (item.getItemId() == R.id.share_app) {

            // The store link is appended straight after the message text and sent as plain text
            // through the system share chooser.
            String shareMessage = AppConstants.shareMessage+AppConstants.playStoreUrl;
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(sendIntent);

        } else if (item.getItemId() == R.id.moreapp) {

            Uri uri = Uri.parse(AppConstants.developerUrl);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }

        } else if (item.getItemId() == R.id.rate_us) {

            Uri uri = Uri.parse(AppConstants.playStoreUrl);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
