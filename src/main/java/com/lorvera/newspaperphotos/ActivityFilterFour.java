package com.lorvera.newspaperphotos;

import android.app.Activity;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;

/**
 * The "B&W" filter: black and white, by luminance, as a colour matrix.
 */
public class ActivityFilterFour extends GPUImageColorMatrixFilter {

    public ActivityFilterFour(Activity activity) {
        super(1.0f, new float[]{
                0.299f, 0.299f, 0.299f, 0.0f,
                0.587f, 0.587f, 0.587f, 0.0f,
                0.114f, 0.114f, 0.114f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f});
    }
}
