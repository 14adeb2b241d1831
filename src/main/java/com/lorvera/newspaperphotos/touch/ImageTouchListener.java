/*
 * Turns touches on an ImageView into a transform matrix. ACTION_DOWN copies the view's current
 * matrix into matrix and savedMatrix. Each move then rebuilds matrix from savedMatrix plus the
 * gesture's total change since it began, so repeated moves don't stack. A second finger switches
 * from drag to zoom around the two fingers' midpoint, and the view gets the matrix after every
 * event.
 */
package com.lorvera.newspaperphotos.touch;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * One finger drags the photo and two fingers pinch-zoom it, through the ImageView's matrix (the
 * view must use scaleType matrix).
 */
public class ImageTouchListener implements View.OnTouchListener {
    /**
     * Gesture modes: nothing, one-finger drag, two-finger zoom.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    /**
     * Working transform; it is written to the view after every event.
     */
    private final Matrix matrix = new Matrix();
    /**
     * The transform at the start of the current drag or zoom.
     */
    private final Matrix savedMatrix = new Matrix();
    /**
     * Where the drag began; used only in DRAG mode.
     */
    private final PointF start = new PointF();
    /**
     * Pinch midpoint, fixed at ACTION_POINTER_DOWN; used only in ZOOM mode.
     */
    private final PointF mid = new PointF();
    /**
     * Finger spacing at ACTION_POINTER_DOWN, the base of the zoom ratio.
     */
    private float startDistance;
    private int mode = NONE;

    /**
     * Distance between pointers 0 and 1, so the event must carry at least two pointers.
     */
    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ImageView imageView = (ImageView) view;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Starts from the view's own matrix, so a new gesture continues from where the
                // last one left the image.
                matrix.set(imageView.getImageMatrix());
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Fingers closer than 10 px are taken as one touch.
                startDistance = distance(event);
                // When the fingers are too close, mode stays DRAG and the one-finger drag goes on.
                if (startDistance > 10f) {
                    savedMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    // The offset is from where the drag started: a finger at 50 px that moves to
                    // 80 px shifts the image 30 px.
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM) {
                    // E.g. fingers first 100 px apart and now 150 px apart give scale 1.5 around
                    // the midpoint.
                    float scale = distance(event) / startDistance;
                    matrix.set(savedMatrix);
                    matrix.postScale(scale, scale, mid.x, mid.y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture; later moves do nothing until a new
                // ACTION_DOWN.
                mode = NONE;
                break;
        }
        // Applied on every event, even ones that did not change the matrix.
        imageView.setImageMatrix(matrix);
        // Returning true keeps the rest of the gesture coming to this listener.
        return true;
    }
}
