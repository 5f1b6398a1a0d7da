/*
 * Image view whose height is made to follow its width, giving square thumbnails.
 */
package com.zenrinex.voddwnd.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {


    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Passes the width in place of the height to the parent handler.
        super.onSizeChanged(width, width, oldWidth, oldHeight);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width spec is reused for the height after normal measuring, so the measured height
        // equals the measured width.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }
}
