/*
 * An ImageView that is always as tall as it is wide.
 */
package com.lorvera.newspaperphotos;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // The measured width is used for both sides, so the height follows the width whatever
        // height spec it is given.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

}
