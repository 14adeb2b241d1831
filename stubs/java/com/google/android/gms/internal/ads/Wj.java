/*
 * Stand-in type for the Google Mobile Ads SDK (not served): named only so that the SDK pieces
 * under src/main/java/com/google/android/gms/ads compile.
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
