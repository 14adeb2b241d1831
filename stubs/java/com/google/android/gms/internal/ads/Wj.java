/*
 * Stand-in type for the Google Mobile Ads SDK (not served): named only so that the first
 * commit's com.google.android.gms.ads files compile.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class Wj {

    public static void d(String message) {
        Log.d("Ads", message);
    }

    public static void b(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
