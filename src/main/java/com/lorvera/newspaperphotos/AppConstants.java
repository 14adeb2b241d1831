/*
 * Holds app-wide static values that any screen can read or overwrite: display strings, store
 * links, the default font file, and two ordered lists of resources. The frame drawables and font
 * file names are indexed by position. Code that stores an index into either array must keep it
 * within that array's length. The cached bitmap, path, source name and index fields are plain
 * mutable statics with no locking or reset here. Their values last for the process lifetime until
 * something assigns them again.
 */
package com.lorvera.newspaperphotos;

import android.graphics.Bitmap;
import android.graphics.Typeface;

public class AppConstants {

    /**
     * Must stay declared above fontFiles, which reads it in its own initializer. Java rejects that
     * forward reference by simple name, so moving it below would not compile.
     */
    public static String defaultFontFile = "FontRobotoRegular.ttf";
    /**
     * Not assigned in this class; it stays null until some other code sets it.
     */
    public static Typeface defaultTypeface;
    public static String appShortName = "News";
    public static String appTitle = "News Paper Photo Frame";
    public static String shareMessage = "Hey! Check Out News Paper Photo Frame; News Paper Frames is a nice and easy to use app for photo editing with HD frame...!!!";
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.lorvera.newspaperphotos";
    public static String developerUrl = "https://play.google.com/store/apps/developer?id=Sample+Studio";
    public static Bitmap cachedBitmap;
    public static String  cachedPath;
    public static String sourceName;
    public static int selectedIndex;
    protected static int frameIndex;

    /**
     * Frame choices in display order: index 0 is news1 and index 21 is news22, so valid indexes
     * run 0 to 21.
     */
    public static Integer[] frameDrawables = {
            R.drawable.news1,
            R.drawable.news2,
            R.drawable.news3,
            R.drawable.news4,
            R.drawable.news5,
            R.drawable.news6,
            R.drawable.news7,
            R.drawable.news8,
            R.drawable.news9,
            R.drawable.news10,
            R.drawable.news11,
            R.drawable.news12,
            R.drawable.news13,
            R.drawable.news14,
            R.drawable.news15,
            R.drawable.news16,
            R.drawable.news17,
            R.drawable.news18,
            R.drawable.news19,
            R.drawable.news20,
            R.drawable.news21,
            R.drawable.news22

    };

    /**
     * A different list and order from Text_Activity.fontFiles, so a position in one list does not
     * pick the same font in the other.
     */
    public static String[] fontFiles = {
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
            "real14.TTF",

            "euphemia.ttf",
            defaultFontFile,
            "Arabella.ttf",
            "Big Lou.ttf",
            "blackjack.otf",
            "bunga melati putih.ttf",
            "euphemia.ttf",
            "Eutemia.ttf",
            "fofbb_reg.otf",
            "font11.ttf",
            "font12.ttf",
            "KRAZYNIGHTS.TTF",
            "NEILN___.TTF",
            "o.TTF"
    };

}
