/*
 * Keeps an ordered list of stickers and a current one. onDraw paints them in list order, so later
 * stickers sit on top, and findSticker searches from the end so a tap picks the topmost. A touch's
 * ACTION_DOWN picks the mode: remove, rotate or zoom when it lands on a handle of the current
 * sticker, otherwise drag whatever sticker lies under the finger. ACTION_MOVE then changes the
 * current sticker's matrix step by step, using lastX and lastY, which ACTION_DOWN and each move
 * update.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A view that holds bitmap stickers, each placed by its own {@link Matrix}.
 * The current sticker shows three handles: remove (top-left), rotate (top-right)
 * and zoom (bottom-right). Stickers can be dragged, scaled, rotated and removed by touch.
 */
public class StickerLayout extends View {

    /**
     * Hit radius for a handle whose icon is not set, so the handle still works without one.
     */
    private static final float DEFAULT_HANDLE_RADIUS = 30f;
    /**
     * Chosen at ACTION_DOWN and used by each ACTION_MOVE until the finger lifts.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;
    private static final int MODE_ROTATE = 3;

    /** One sticker: a bitmap and the matrix placing it in the view. */
    private static final class Sticker {
        final Bitmap bitmap;
        final Matrix matrix = new Matrix();

        Sticker(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    /**
     * List order is drawing order; the last sticker is the topmost.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * The sticker with handles drawn; null when none is selected, so no handles show.
     */
    private Sticker current;
    private Bitmap zoomIcon;
    private Bitmap removeIcon;
    private Bitmap rotateIcon;
    private int mode = MODE_NONE;
    /**
     * The previous touch point; each move applies only the change since it.
     */
    private float lastX;
    private float lastY;

    /** Creates the view from code. */
    public StickerLayout(Context context) {
        super(context);
    }

    /** Creates the view from a layout XML. */
    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the icon of the zoom handle (bottom-right corner) from a drawable resource. */
    public void setZoomRes(int res) {
        zoomIcon = BitmapFactory.decodeResource(getResources(), res);
        invalidate();
    }

    /** Sets the icon of the remove handle (top-left corner) from a drawable resource. */
    public void setRemoveRes(int res) {
        removeIcon = BitmapFactory.decodeResource(getResources(), res);
        invalidate();
    }

    /** Sets the icon of the rotate handle (top-right corner) from a drawable resource. */
    public void setRotateRes(int res) {
        rotateIcon = BitmapFactory.decodeResource(getResources(), res);
        invalidate();
    }

    /** Adds a bitmap sticker centred in the view and makes it current. */
    public void addSticker(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        Sticker sticker = new Sticker(bitmap);
        // Before layout the width and height are 0, so the sticker stays at the origin. E.g. a
        // 1080 px wide view and a 200 px bitmap give dx = 440.
        float dx = getWidth() > 0 ? (getWidth() - bitmap.getWidth()) / 2f : 0f;
        float dy = getHeight() > 0 ? (getHeight() - bitmap.getHeight()) / 2f : 0f;
        sticker.matrix.postTranslate(dx, dy);
        stickers.add(sticker);
        // The newest sticker becomes current and shows its handles at once.
        current = sticker;
        invalidate();
    }

    /** Decodes a drawable resource and adds it as a sticker. */
    public void addSticker(int drawableRes) {
        addSticker(BitmapFactory.decodeResource(getResources(), drawableRes));
    }

    /** Returns copies of the current stickers' matrices, in drawing order. */
    public List<Matrix> getStickerMatrices() {
        // The matrices are copied, so callers cannot move stickers through them.
        List<Matrix> result = new ArrayList<>();
        for (Sticker s : stickers) {
            result.add(new Matrix(s.matrix));
        }
        return Collections.unmodifiableList(result);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn in list order, so a later sticker covers an earlier one.
        for (Sticker s : stickers) {
            canvas.drawBitmap(s.bitmap, s.matrix, paint);
        }
        if (current != null) {
            // Corner pairs: c[0],c[1] top-left, c[2],c[3] top-right, c[4],c[5] bottom-right.
            float[] c = corners(current);
            drawIcon(canvas, removeIcon, c[0], c[1]);
            drawIcon(canvas, rotateIcon, c[2], c[3]);
            drawIcon(canvas, zoomIcon, c[4], c[5]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reset so a stray move after a down on nothing does nothing.
                mode = MODE_NONE;
                lastX = x;
                lastY = y;
                // Handles are tested before stickers, so a tap on a handle outside the sticker
                // still counts. Remove is tested first, then rotate, then zoom.
                if (current != null) {
                    float[] c = corners(current);
                    if (onHandle(removeIcon, c[0], c[1], x, y)) {
                        // Removing clears current, so the next move sees null and is ignored.
                        stickers.remove(current);
                        current = null;
                        invalidate();
                        return true;
                    } else if (onHandle(rotateIcon, c[2], c[3], x, y)) {
                        mode = MODE_ROTATE;
                        return true;
                    } else if (onHandle(zoomIcon, c[4], c[5], x, y)) {
                        mode = MODE_ZOOM;
                        return true;
                    }
                }
                // A tap elsewhere selects the topmost sticker there or clears the selection.
                current = findSticker(x, y);
                invalidate();
                if (current == null) {
                    // False on ACTION_DOWN means this view gets no more events from the gesture.
                    return false;
                }
                mode = MODE_DRAG;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null || mode == MODE_NONE) {
                    return false;
                }
                // The centre is mapped again on every move because the matrix changes between
                // moves.
                float[] centre = centre(current);
                if (mode == MODE_DRAG) {
                    // Moves by the change since the last event, which adds up to the full finger
                    // movement.
                    current.matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == MODE_ZOOM) {
                    // Scale is the ratio of the finger's distances from the centre: 100 px before
                    // and 120 px now give 1.2.
                    double before = Math.hypot(lastX - centre[0], lastY - centre[1]);
                    double now = Math.hypot(x - centre[0], y - centre[1]);
                    // Guards against dividing by zero and against a zero scale when the finger is
                    // on the centre.
                    if (before > 0 && now > 0) {
                        float scale = (float) (now / before);
                        current.matrix.postScale(scale, scale, centre[0], centre[1]);
                    }
                } else {
                    // Rotation is the change in the finger's angle around the centre: 0 before and
                    // π/2 now give 90 degrees.
                    double before = Math.atan2(lastY - centre[1], lastX - centre[0]);
                    double now = Math.atan2(y - centre[1], x - centre[0]);
                    // Crossing the ±180° line gives a difference near ±360°, e.g. 179° to −179°
                    // gives −358°, which lands on the same orientation as +2°.
                    current.matrix.postRotate((float) Math.toDegrees(now - before), centre[0], centre[1]);
                }
                // Stored after the change, so the next move measures from here.
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reports the up as handled only if a gesture was in progress.
                boolean handled = mode != MODE_NONE;
                mode = MODE_NONE;
                return handled;
            default:
                return false;
        }
    }

    /** Topmost sticker containing the point, or null. */
    private Sticker findSticker(float x, float y) {
        Matrix inverse = new Matrix();
        float[] p = new float[2];
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker s = stickers.get(i);
            // A matrix that cannot be inverted, such as one scaled to 0, cannot be hit-tested, so
            // that sticker is skipped.
            if (!s.matrix.invert(inverse)) {
                continue;
            }
            p[0] = x;
            p[1] = y;
            // Maps the touch into the bitmap's own pixels, so a rotated or scaled sticker is
            // tested by its true shape.
            inverse.mapPoints(p);
            // The edges count as inside.
            if (p[0] >= 0 && p[0] <= s.bitmap.getWidth() && p[1] >= 0 && p[1] <= s.bitmap.getHeight()) {
                return s;
            }
        }
        return null;
    }

    /** Screen corners: top-left, top-right, bottom-right, bottom-left (x, y pairs). */
    private static float[] corners(Sticker s) {
        float w = s.bitmap.getWidth();
        float h = s.bitmap.getHeight();
        // The bitmap's four corners in its own pixels, clockwise from the top-left, then mapped to
        // view coordinates.
        float[] pts = {0, 0, w, 0, w, h, 0, h};
        s.matrix.mapPoints(pts);
        return pts;
    }

    private static float[] centre(Sticker s) {
        // The bitmap's middle mapped to the view; zoom and rotate pivot here.
        float[] pts = {s.bitmap.getWidth() / 2f, s.bitmap.getHeight() / 2f};
        s.matrix.mapPoints(pts);
        return pts;
    }

    private static boolean onHandle(Bitmap icon, float hx, float hy, float x, float y) {
        // A handle is hit within half its icon's width of the corner, or within 30 px when no icon
        // is set.
        float radius = icon != null ? icon.getWidth() / 2f : DEFAULT_HANDLE_RADIUS;
        return Math.hypot(x - hx, y - hy) <= radius;
    }

    private void drawIcon(Canvas canvas, Bitmap icon, float cx, float cy) {
        // An unset icon is not drawn, though its handle can still be hit.
        if (icon != null) {
            // Centres the icon on the corner point.
            canvas.drawBitmap(icon, cx - icon.getWidth() / 2f, cy - icon.getHeight() / 2f, paint);
        }
    }
}
