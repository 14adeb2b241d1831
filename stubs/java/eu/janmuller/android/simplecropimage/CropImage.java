/*
 * Stand-in for the simplecropimage library's CropImage activity, which no registry
 * serves: a small working crop screen with only the extras the editor uses
 * ("image-path", "scale", "aspectX", "aspectY"). Written for this project.
 */
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the image at "image-path" in place and returns that path.
 * Layout: content root = vertical LinearLayout; child 0 = crop view; child 1 = row [Cancel, Save].
 */
public class CropImage extends Activity {

    private String path;
    private Bitmap bitmap;
    private CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        path = in.getStringExtra("image-path");
        bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            cancel();
            return;
        }
        // "scale" only matters with outputX/outputY, which the editor never sends: the crop keeps
        // its own size.
        cropView = new CropView(this, bitmap, in.getIntExtra("aspectX", 0), in.getIntExtra("aspectY", 0));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(cropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> cancel());
        Button save = new Button(this);
        save.setText("Save");
        save.setOnClickListener(v -> save());
        row.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(save, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    @Override
    @SuppressWarnings("deprecation") // still the simplest back hook on minSdk 21
    public void onBackPressed() {
        cancel();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void save() {
        RectF c = cropView.crop;
        int x = Math.min(Math.max(0, (int) c.left), bitmap.getWidth() - 1);
        int y = Math.min(Math.max(0, (int) c.top), bitmap.getHeight() - 1);
        int w = Math.max(1, Math.min(Math.round(c.width()), bitmap.getWidth() - x));
        int h = Math.max(1, Math.min(Math.round(c.height()), bitmap.getHeight() - y));
        Bitmap out = Bitmap.createBitmap(bitmap, x, y, w, h);
        try (FileOutputStream fos = new FileOutputStream(path)) {
            out.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            cancel();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("image-path", path));
        finish();
    }

    /** Shows the bitmap fit-centred with the crop rect (bitmap coordinates) on top; a drag sets the rect. */
    private static class CropView extends View {
        private final Bitmap bitmap;
        private final int aspectX, aspectY;
        final RectF crop;
        private final Matrix matrix = new Matrix();
        private final Matrix inverse = new Matrix();
        private final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint shade = new Paint();
        private float downX, downY;

        CropView(Context context, Bitmap bitmap, int aspectX, int aspectY) {
            super(context);
            this.bitmap = bitmap;
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            crop = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(3f);
            stroke.setColor(Color.WHITE);
            shade.setColor(0x88000000);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // Fit-centre: bitmap rect -> view rect, and its inverse for touches.
            matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
            matrix.invert(inverse);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, matrix, null);
            RectF r = new RectF();
            matrix.mapRect(r, crop);
            // Shade everything outside the crop rect, then outline it.
            Path outside = new Path();
            outside.setFillType(Path.FillType.EVEN_ODD);
            outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            outside.addRect(r, Path.Direction.CW);
            canvas.drawPath(outside, shade);
            canvas.drawRect(r, stroke);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            float[] p = {e.getX(), e.getY()};
            inverse.mapPoints(p);
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = p[0];
                downY = p[1];
            } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                setCrop(downX, downY, p[0], p[1]);
                invalidate();
            }
            return true;
        }

        private void setCrop(float x0, float y0, float x1, float y1) {
            float bw = bitmap.getWidth(), bh = bitmap.getHeight();
            float left = clamp(Math.min(x0, x1), bw), right = clamp(Math.max(x0, x1), bw);
            float top = clamp(Math.min(y0, y1), bh), bottom = clamp(Math.max(y0, y1), bh);
            if (aspectX > 0 && aspectY > 0) {
                float h = (right - left) * aspectY / aspectX;
                if (top + h > bh) {
                    // Too tall for the bitmap: shrink the width to keep the ratio.
                    h = bh - top;
                    right = left + h * aspectX / aspectY;
                }
                bottom = top + h;
            }
            crop.set(left, top, right, bottom);
        }

        private static float clamp(float v, float max) {
            return Math.max(0, Math.min(v, max));
        }
    }
}
