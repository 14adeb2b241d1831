package com.lorvera.newspaperphotos;

import android.app.Activity;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;

/**
 * The "Tropic" filter: warm, strong colours, as a colour matrix.
 */
public class ActivityFilterOne extends GPUImageColorMatrixFilter {

    public ActivityFilterOne(Activity activity) {
        super(1.0f, new float[]{
                1.3f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.2f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.8f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f});
    }
}
