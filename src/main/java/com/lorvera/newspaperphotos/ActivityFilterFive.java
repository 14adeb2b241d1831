package com.lorvera.newspaperphotos;

import android.app.Activity;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;

/**
 * The "Lomo" filter: high contrast with deep greens, as a colour matrix.
 */
public class ActivityFilterFive extends GPUImageColorMatrixFilter {

    public ActivityFilterFive(Activity activity) {
        super(1.0f, new float[]{
                1.4f, -0.1f, -0.1f, 0.0f,
                -0.1f, 1.4f, -0.1f, 0.0f,
                -0.2f, -0.2f, 1.2f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f});
    }
}
