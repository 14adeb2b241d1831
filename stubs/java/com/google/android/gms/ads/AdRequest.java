/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves and which is an ad service:
 * only the members this app calls. No ad is ever filled.
 */
package com.google.android.gms.ads;

/**
 * An ad request; it carries nothing.
 */
public final class AdRequest {

    /**
     * The error code that every load of this stand-in reports: no fill.
     */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
