package com.lorvera.newspaperphotos;

import android.app.Activity;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;

/**
 * The "Autumn" filter: orange and brown tones, as a colour matrix.
 */
public class ActivityFilterSix extends GPUImageColorMatrixFilter {

    public ActivityFilterSix(Activity activity) {
        super(1.0f, new float[]{
                1.2f, 0.2f, 0.0f, 0.0f,
                0.1f, 0.9f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.6f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f});
    }
}
