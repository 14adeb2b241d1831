/*
 * Robolectric tests for the frame editor, reached through Flow.editor, covering five areas:
 * picking and cropping a gallery photo, dragging and pinch-zooming the photo, the opacity seek
 * bar, the routes back to the frame grid, and the action-bar share item. Each test plays both
 * sides of startActivityForResult. It reads the request the editor started from its shadow and
 * builds that screen with Flow.start when needed. It then hands a result back with receiveResult
 * under the same request intent. pickPhoto runs the pick step and returns the crop request, so
 * crop tests start from the same blue photo.
 */
package com.lorvera.newspaperphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Picks a 200x100 PNG through the gallery button; returns the crop request the editor makes.
     */
    private static ShadowActivity.IntentForResult pickPhoto(Second_Activity editor) throws Exception {
        // The pick result carries only a file Uri, so the photo has to exist on disk for the
        // editor to load it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        // The photo is 200 by 100 and solid blue, so a crop of its left half is a 100 by 100
        // square that is blue everywhere.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the decoded pixels stay exactly Color.BLUE for the pixel check
            // after cropping.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        editor.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(1, pick.requestCode);
        // Answering the pick with RESULT_OK and the file Uri is expected to make the editor start
        // the crop screen at once.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        // Callers reuse this request's intent when they deliver the crop result, so the editor
        // matches it by request code 3.
        assertEquals(3, crop.requestCode);
        // Clearing the queue means later reads see only what starts after the crop request, and
        // the cancel test relies on that to assert nothing started.
        shadowOf(editor).clearNextStartedActivities();
        return crop;
    }

    @Test
    public void galleryPickIsCroppedAndANewEditorShowsItUnderTheFrame() throws Exception {
        Second_Activity editor = Flow.editor();
        ShadowActivity.IntentForResult cropRequest = pickPhoto(editor);
        Activity crop = Flow.start(cropRequest.intent);
        // Child 0 of the crop layout's root is the selection view, and child 1 holds the buttons,
        // the second of which confirms.
        ViewGroup root = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        View cropView = root.getChildAt(0);
        // From the view's top-left to its bottom-middle: the left half of the photo.
        Flow.touch(cropView, MotionEvent.ACTION_DOWN, 0, 0);
        // Worked example: dragging from (0, 0) to (width / 2, height) selects the left half at
        // full height, which for the 200 by 100 photo is 100 by 100.
        Flow.touch(cropView, MotionEvent.ACTION_MOVE, cropView.getWidth() / 2f, cropView.getHeight());
        ((ViewGroup) root.getChildAt(1)).getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());

        // The crop screen's own result intent goes back to the editor, as the platform would
        // deliver it.
        shadowOf(editor).receiveResult(cropRequest.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // The editor is expected to open a new editor for the cropped photo rather than update its
        // own view.
        Second_Activity cropped = Flow.next(editor);
        Bitmap shown = ((BitmapDrawable) ((ImageView) cropped.findViewById(R.id.galleryimages)).getDrawable()).getBitmap();
        assertEquals(100, shown.getWidth());
        assertEquals(100, shown.getHeight());
        assertEquals(Color.BLUE, shown.getPixel(50, 50));
    }

    @Test
    public void aCancelledCropOrOneWithoutImagePathLeavesTheEditorAsItWas() throws Exception {
        Second_Activity editor = Flow.editor();
        // The drawable object is kept so that identity, not just equality, can be checked after
        // both results.
        Object shown = ((ImageView) editor.findViewById(R.id.galleryimages)).getDrawable();
        ShadowActivity.IntentForResult cropRequest = pickPhoto(editor);
        Activity crop = Flow.start(cropRequest.intent);
        // Back on the crop screen must end it with RESULT_CANCELED.
        crop.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        shadowOf(editor).receiveResult(cropRequest.intent, Activity.RESULT_CANCELED, shadowOf(crop).getResultIntent());
        // An OK result whose intent has no data or extras must be ignored just like a cancel.
        shadowOf(editor).receiveResult(cropRequest.intent, Activity.RESULT_OK, new Intent());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertSame(shown, ((ImageView) editor.findViewById(R.id.galleryimages)).getDrawable());
    }

    @Test
    public void dragMovesAndPinchZoomsThePhoto() throws Exception {
        // The cached bitmap is set before the editor opens, so the photo view shows a known 300 by
        // 300 image.
        AppConstants.cachedBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        ImageView photo = Flow.editor().findViewById(R.id.galleryimages);
        Flow.touch(photo, MotionEvent.ACTION_DOWN, 10, 10);
        // The expected translation (30, 20) equals the move (40 − 10, 30 − 10), so the image
        // matrix must start with no translation.
        Flow.touch(photo, MotionEvent.ACTION_MOVE, 40, 30);
        Flow.touch(photo, MotionEvent.ACTION_UP, 40, 30);
        float[] values = new float[9];
        photo.getImageMatrix().getValues(values);
        assertEquals(30f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(20f, values[Matrix.MTRANS_Y], 0.01f);

        Flow.touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
        // The pointer-down action carries pointer index 1 in its index bits. The two fingers start
        // 100 px apart.
        Flow.touch(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        // The fingers move to 200 px apart, a ratio of 200 / 100 = 2, which is the scale expected
        // if the matrix starts at scale 1.
        Flow.touch(photo, MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
        photo.getImageMatrix().getValues(values);
        assertEquals(2f, values[Matrix.MSCALE_X], 0.01f);
    }

    @Test
    public void seekBarSetsThePhotosOpacity() throws Exception {
        Second_Activity editor = Flow.editor();
        ((SeekBar) editor.findViewById(R.id.seekBar1)).setProgress(25);
        // seekValue holds the raw progress, while alpha is progress / 100, so 25 gives 0.25.
        assertEquals(25f, editor.seekValue, 0f);
        assertEquals(0.25f, editor.findViewById(R.id.galleryimages).getAlpha(), 0.001f);
    }

    @Test
    public void backAndTheFrameButtonOpenTheFrameGrid() throws Exception {
        Second_Activity editor = Flow.editor();
        editor.findViewById(R.id.ivframegallery1).performClick();
        assertEquals(Frame_GridView_Activity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // Back is expected to start the frame grid with CLEAR_TOP, not simply finish the editor.
        editor.onBackPressed();
        Intent back = shadowOf(editor).getNextStartedActivity();
        assertEquals(Frame_GridView_Activity.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void actionBarMenuSharesTheApp() throws Exception {
        Second_Activity editor = Flow.editor();
        assertNotNull(editor.getSupportActionBar());
        // A bare MenuBuilder lets the test call onCreateOptionsMenu itself and then find the
        // inflated share item.
        Menu menu = new MenuBuilder(editor);
        editor.onCreateOptionsMenu(menu);
        editor.onOptionsItemSelected(menu.findItem(R.id.share_app));
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The message and store link are joined with no separator, unlike the image shares in
        // SharingTest.
        assertEquals(AppConstants.shareMessage + AppConstants.playStoreUrl, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
