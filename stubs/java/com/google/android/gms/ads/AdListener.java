/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves and which is an ad service:
 * only the members this app calls. No ad is ever filled.
 */
package com.google.android.gms.ads;

/**
 * Receives an ad's events; every callback does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
