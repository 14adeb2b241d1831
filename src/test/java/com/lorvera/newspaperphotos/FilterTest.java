/*
 * Tests for the editor's filter panel and for FilterFactory, which maps a list position to a
 * GPUImage filter. GPUImage runs under ShadowGPUImage, so a test reads the filter last applied to
 * editor.gpuImageFilter through Shadow.extract, without any GL rendering. The selected filter is
 * shown by its item's border: VISIBLE when selected, INVISIBLE otherwise.
 */
package com.lorvera.newspaperphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.newspaperphotos.shadows.ShadowGPUImage;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    /**
     * Flow.item lays the list out first, so any position has a bound view holder to read.
     */
    private static int borderVisibility(RecyclerView list, int position) {
        return Flow.item(list, position).findViewById(R.id.border).getVisibility();
    }

    @Test
    public void effectButtonTogglesAPanelOfTwentyOneNamedFiltersWithTheFirstHighlighted() throws Exception {
        Second_Activity editor = Flow.editor();
        View effect = editor.findViewById(R.id.iveffectallery);
        // The same button toggles the panel: the first click shows it, and the second at the end
        // hides it with GONE.
        effect.performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.effectll).getVisibility());
        RecyclerView list = editor.findViewById(R.id.rvselect);
        // 21 items cover positions 0 to 20, which matches the factory returning null from 21 on.
        assertEquals(21, list.getAdapter().getItemCount());
        assertEquals("Valencia", ((TextView) Flow.item(list, 2).findViewById(R.id.txtName)).getText().toString());
        assertEquals(View.VISIBLE, borderVisibility(list, 0));
        assertEquals(View.INVISIBLE, borderVisibility(list, 2));
        effect.performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.effectll).getVisibility());
    }

    @Test
    public void tappingAFilterHighlightsItAndAppliesItToThePhoto() throws Exception {
        // A small 40 by 30 photo is cached before the editor opens, to check the blend input's
        // size separately from the photo.
        AppConstants.cachedBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Second_Activity editor = Flow.editor();
        editor.findViewById(R.id.iveffectallery).performClick();
        RecyclerView list = editor.findViewById(R.id.rvselect);
        // The click goes to the filter image inside the item, not to the item view.
        Flow.item(list, 2).findViewById(R.id.imgFilter).performClick();
        assertEquals(View.VISIBLE, borderVisibility(list, 2));
        assertEquals(View.INVISIBLE, borderVisibility(list, 0));
        ShadowGPUImage gpuImage = Shadow.extract(editor.gpuImageFilter);
        assertTrue(gpuImage.getFilter() instanceof ActivityFilterTwo);
        ImageView photo = editor.findViewById(R.id.galleryimages);
        // The check is by identity, so the view must hold the cached bitmap object itself, not a
        // copy.
        assertSame(AppConstants.cachedBitmap, ((BitmapDrawable) photo.getDrawable()).getBitmap());

        // Position 8 yields a two-input blend whose second bitmap is 32 px wide, whatever the 40
        // by 30 photo size.
        Flow.item(list, 8).findViewById(R.id.imgFilter).performClick();
        GPUImageTwoInputFilter blend = (GPUImageTwoInputFilter) gpuImage.getFilter();
        assertEquals(32, blend.getBitmap().getWidth());
    }

    @Test
    public void factoryGivesIdentityCustomAndBlendFiltersAndNullOutOfRange() throws Exception {
        Second_Activity editor = Flow.editor();
        // The exact class is compared, so position 0 must give a plain GPUImageFilter and not a
        // subclass.
        assertSame(GPUImageFilter.class, FilterFactory.createFilter(editor, 0).getClass());
        assertTrue(FilterFactory.createFilter(editor, 4) instanceof ActivityFilterFour);
        // The last valid position, 20, is also a blend with a 32 px input.
        GPUImageTwoInputFilter blend = (GPUImageTwoInputFilter) FilterFactory.createFilter(editor, 20);
        assertEquals(32, blend.getBitmap().getHeight());
        // Both ends out of range return null rather than throwing.
        assertNull(FilterFactory.createFilter(editor, 21));
        assertNull(FilterFactory.createFilter(editor, -1));
    }
}
