/*
 * Tests, under Robolectric, how stickers are added through the picker screen and then moved by
 * touch on the editor's StickerLayout. pick drives one round trip: the editor's sticker button
 * starts the picker for a result, the test taps a grid cell or presses back, and then it hands the
 * picker's result back to the editor. The gesture test reads the only sticker's matrix, maps
 * points of the sticker to view coordinates with at, and sends down, move and up events with drag.
 * Each handle is found again from the current matrix, so every gesture starts where the previous
 * one left the sticker.
 */
package com.lorvera.newspaperphotos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import sticker.StickerLayout;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    /**
     * Set by each test before pick runs, because pick clicks buttons on the editor and delivers
     * results to it.
     */
    private Second_Activity editor;

    /** Sticker button; in the picker a tap on the 2nd cell or back; the result goes back to the editor. */
    private ShadowActivity pick(boolean tap) throws Exception {
        editor.findViewById(R.id.bsticker).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(200, request.requestCode);
        // Robolectric only records the request, so the picker is started by hand from the captured
        // intent.
        Activity picker = Flow.start(request.intent);
        GridView grid = picker.findViewById(R.id.sticker_grid);
        assertEquals(6, grid.getChildCount());
        if (tap) {
            // Position 1 is the second cell, which the test expects to give sticker2.
            grid.performItemClick(grid.getChildAt(1), 1, 1);
        } else {
            picker.onBackPressed();
        }
        assertTrue(picker.isFinishing());
        ShadowActivity shadow = shadowOf(picker);
        // Delivering the result is what lets the editor add a sticker, or not add one; without
        // this step the layout never changes.
        shadowOf(editor).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
        return shadow;
    }

    @Test
    public void pickerAddsTappedStickerAndBackAddsNone() throws Exception {
        editor = Flow.editor();
        StickerLayout layout = editor.findViewById(R.id.sticker_layout);
        ShadowActivity back = pick(false);
        assertEquals(Activity.RESULT_CANCELED, back.getResultCode());
        assertNull(back.getResultIntent());
        assertEquals(0, layout.getStickerMatrices().size());
        ShadowActivity tapped = pick(true);
        assertEquals(Activity.RESULT_OK, tapped.getResultCode());
        assertEquals(R.drawable.sticker2, tapped.getResultIntent().getIntExtra("res", 0));
        assertEquals(1, layout.getStickerMatrices().size());
    }

    @Test
    public void touchDragsZoomsRotatesAndRemovesSticker() throws Exception {
        editor = Flow.editor();
        StickerLayout layout = editor.findViewById(R.id.sticker_layout);
        // at and the gestures need the layout to have been measured to a real size.
        assertTrue(layout.getWidth() > 0);
        pick(true);
        float[] c = at(layout, 32, 32);
        drag(layout, c[0], c[1], c[0] + 50, c[1] + 30);
        // A drag that starts on the centre only translates the sticker, so the centre moves by
        // exactly the drag.
        assertArrayEquals(new float[] {c[0] + 50, c[1] + 30}, at(layout, 32, 32), 0.01f);
        // the corner, 32px diagonally from the centre, goes 40px diagonally further away
        float[] zoom = at(layout, 64, 64);
        drag(layout, zoom[0], zoom[1], zoom[0] + 40, zoom[1] + 40);
        // The distance from corner to centre grows from 32√2 to 72√2, so the scale is 72/32 =
        // 2.25; mapRadius(1) reads that scale off the matrix.
        assertEquals(2.25f, matrix(layout).mapRadius(1), 0.01);
        // top-right corner turned onto the bottom-right one: a quarter turn
        float[] rotate = at(layout, 64, 0);
        // target is taken before the turn, so the point dragged from (64,0) must end up where
        // (64,64) was; both corners lie 32×2.25 px from the fixed centre, so the scale must not
        // change.
        float[] target = at(layout, 64, 64);
        drag(layout, rotate[0], rotate[1], target[0], target[1]);
        float[] top = {1, 0};
        matrix(layout).mapVectors(top);
        // A clockwise quarter turn in y-down view coordinates maps (1,0) to (0,1), and atan2 of
        // that gives 90 degrees.
        assertEquals(90, Math.toDegrees(Math.atan2(top[1], top[0])), 0.5);
        assertEquals(2.25f, matrix(layout).mapRadius(1), 0.01);
        float[] remove = at(layout, 0, 0);
        // A down on the top-left corner, wherever the turn has moved it, removes the sticker at
        // once.
        assertTrue(Flow.touch(layout, MotionEvent.ACTION_DOWN, remove[0], remove[1]));
        assertEquals(0, layout.getStickerMatrices().size());
        // With no sticker left, a down where one used to be is not consumed.
        assertFalse(Flow.touch(layout, MotionEvent.ACTION_DOWN, target[0], target[1]));
    }

    private static Matrix matrix(StickerLayout layout) {
        // Only index 0 is read, since each test here adds at most one sticker.
        return layout.getStickerMatrices().get(0);
    }

    /** A point of the 64x64 sticker2, in view coordinates. */
    private static float[] at(StickerLayout layout, float x, float y) {
        float[] p = {x, y};
        matrix(layout).mapPoints(p);
        return p;
    }

    private static void drag(StickerLayout layout, float x, float y, float toX, float toY) {
        // Only the down has to be consumed; the results of move and up are ignored.
        assertTrue(Flow.touch(layout, MotionEvent.ACTION_DOWN, x, y));
        Flow.touch(layout, MotionEvent.ACTION_MOVE, toX, toY);
        Flow.touch(layout, MotionEvent.ACTION_UP, toX, toY);
    }
}
