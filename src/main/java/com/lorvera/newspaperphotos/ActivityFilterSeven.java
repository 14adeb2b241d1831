package com.lorvera.newspaperphotos;

import android.app.Activity;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;

/**
 * The "Fresh" filter: cool greens and blues, as a colour matrix.
 */
public class ActivityFilterSeven extends GPUImageColorMatrixFilter {

    public ActivityFilterSeven(Activity activity) {
        super(1.0f, new float[]{
                0.9f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.15f, 0.1f, 0.0f,
                0.0f, 0.1f, 1.15f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f});
    }
}
