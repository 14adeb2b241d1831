package com.lorvera.newspaperphotos;

import android.app.Activity;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;

/**
 * The "Nashville" filter: a pink cast with lifted blues, as a colour matrix.
 */
public class ActivityFilterThree extends GPUImageColorMatrixFilter {

    public ActivityFilterThree(Activity activity) {
        super(1.0f, new float[]{
                1.2f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.9f, 0.1f, 0.0f,
                0.1f, 0.1f, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f});
    }
}
