package com.lorvera.newspaperphotos;

import android.app.Activity;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;

/**
 * The "Valencia" filter: warm and faded, as a colour matrix.
 */
public class ActivityFilterTwo extends GPUImageColorMatrixFilter {

    public ActivityFilterTwo(Activity activity) {
        super(1.0f, new float[]{
                1.1f, 0.1f, 0.1f, 0.0f,
                0.1f, 1.0f, 0.1f, 0.0f,
                0.0f, 0.1f, 0.8f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f});
    }
}
