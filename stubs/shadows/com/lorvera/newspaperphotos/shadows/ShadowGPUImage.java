/*
 * Stand-in for GPUImage's renderer, which needs a GPU (EGL and GPUImage's native library) that
 * these machines do not have: a Robolectric shadow, registered in robolectric.properties. The
 * filters themselves stay the real ones; the photo comes back unrendered.
 */
package com.lorvera.newspaperphotos.shadows;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GPUImage.class)
public class ShadowGPUImage {

    private GPUImageFilter filter;

    /**
     * Constructs without checking for OpenGL ES 2.0 and without a renderer.
     */
    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /**
     * The photo, unrendered: there is no GPU to apply the filter with.
     */
    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap;
    }

    /**
     * The filter last handed in by setFilter.
     */
    public GPUImageFilter getFilter() {
        return filter;
    }
}
