/*
 * Maps a filter index from 0 to 20 onto a new GPUImage filter for the given activity. Index 0 is
 * the plain pass-through filter. Indexes 1 to 7 build the ActivityFilter classes, each given the
 * activity. Indexes 8 to 20 are overlay-blend filters whose second input is a drawable decoded
 * from the activity's resources. Any other index returns null, so callers must check for it.
 * Nothing is cached: every call builds a new filter, and each overlay case decodes its bitmap
 * again.
 */
package com.lorvera.newspaperphotos;

import android.app.Activity;
import android.graphics.BitmapFactory;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

public class FilterFactory {
    /**
     * Returns a new filter for each call; for example, index 9 yields an overlay blend over pf3,
     * while index 21 or -1 falls to the default case and yields null.
     */
    public static GPUImageFilter createFilter(Activity objAct, int index) {

        GPUImageFilter filter;
        switch (index) {

            // Base filter with no added effect, used as the unfiltered choice.
            case 0:
                filter = new GPUImageFilter();
                break;

            // Cases 1 through 7 pass the activity to each filter's constructor; what each one
            // draws is decided in those classes.
            case 1:
                filter = new ActivityFilterOne(objAct);
                break;

            case 2:
                filter = new ActivityFilterTwo(objAct);
                break;

            case 3:
                filter = new ActivityFilterThree(objAct);
                break;

            case 4:
                filter = new ActivityFilterFour(objAct);
                break;

            case 5:
                filter = new ActivityFilterFive(objAct);
                break;

            case 6:
                filter = new ActivityFilterSix(objAct);
                break;

            case 7:
                filter = new ActivityFilterSeven(objAct);
                break;

            case 8:
                // The variable is typed as the base filter, so it is cast to the two-input type to
                // reach setBitmap. The overlay cases map 8 to 20 onto pf2, pf3, pf6, pf8, pf10,
                // pf11, pf12, pf14, pf17, pf18, pf24, pf28 and pf32, in that order.
                filter = new GPUImageOverlayBlendFilter();
                ((GPUImageTwoInputFilter) filter).setBitmap(BitmapFactory.decodeResource(objAct.getResources(), R.drawable.pf2));
                break;

            case 9:
                filter = new GPUImageOverlayBlendFilter();
                ((GPUImageTwoInputFilter) filter).setBitmap(BitmapFactory.decodeResource(objAct.getResources(), R.drawable.pf3));
                break;

            case 10:
                filter = new GPUImageOverlayBlendFilter();
                ((GPUImageTwoInputFilter) filter).setBitmap(BitmapFactory.decodeResource(objAct.getResources(), R.drawable.pf6));
                break;

            case 11:
                filter = new GPUImageOverlayBlendFilter();
                ((GPUImageTwoInputFilter) filter).setBitmap(BitmapFactory.decodeResource(objAct.getResources(), R.drawable.pf8));
                break;

            case 12:
                filter = new GPUImageOverlayBlendFilter();
                ((GPUImageTwoInputFilter) filter).setBitmap(BitmapFactory.decodeResource(objAct.getResources(), R.drawable.pf10));
                break;

            case 13:
                filter = new GPUImageOverlayBlendFilter();
                ((GPUImageTwoInputFilter) filter).setBitmap(BitmapFactory.decodeResource(objAct.getResources(), R.drawable.pf11));
                break;

            case 14:
                filter = new GPUImageOverlayBlendFilter();
                ((GPUImageTwoInputFilter) filter).setBitmap(BitmapFactory.decodeResource(objAct.getResources(), R.drawable.pf12));
                break;

            case 15:
                filter = new GPUImageOverlayBlendFilter();
                ((GPUImageTwoInputFilter) filter).setBitmap(BitmapFactory.decodeResource(objAct.getResources(), R.drawable.pf14));
                break;

            case 16:
                filter = new GPUImageOverlayBlendFilter();
                ((GPUImageTwoInputFilter) filter).setBitmap(BitmapFactory.decodeResource(objAct.getResources(), R.drawable.pf17));
                break;

            case 17:
                filter = new GPUImageOverlayBlendFilter();
                ((GPUImageTwoInputFilter) filter).setBitmap(BitmapFactory.decodeResource(objAct.getResources(), R.drawable.pf18));
                break;

            case 18:
                filter = new GPUImageOverlayBlendFilter();
                ((GPUImageTwoInputFilter) filter).setBitmap(BitmapFactory.decodeResource(objAct.getResources(), R.drawable.pf24));
                break;

            case 19:
                filter = new GPUImageOverlayBlendFilter();
                ((GPUImageTwoInputFilter) filter).setBitmap(BitmapFactory.decodeResource(objAct.getResources(), R.drawable.pf28));
                break;

            case 20:
                filter = new GPUImageOverlayBlendFilter();
                ((GPUImageTwoInputFilter) filter).setBitmap(BitmapFactory.decodeResource(objAct.getResources(), R.drawable.pf32));
                break;
            // Out-of-range indexes produce no filter.
            default:
                filter = null;
                break;
        }
        return filter;
    }
}
