package com.zenrinex.voddwnd.Utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Depth page animation: the page leaving to the left slides away as usual, while the page
 * leaving to the right fades out and shrinks in place, as if it sank below the next one.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    public enum Mode {
        DEPTH
    }

    private final Mode mode;

    public DepthPageTransformer(Mode mode) {
        this.mode = mode;
    }

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        // position is the page's offset from the current one in page widths. Below -1 the page is
        // fully off to the left, above 1 fully off to the right.
        if (position < -1) {
            page.setAlpha(0f);
        } else if (position <= 0) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else if (position <= 1) {
            page.setAlpha(1 - position);
            // Cancels the pager's own slide, so the page shrinks in place. At position 0.5: alpha
            // 0.5, scale 0.75 + 0.25 × 0.5 = 0.875.
            page.setTranslationX(pageWidth * -position);
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else {
            page.setAlpha(0f);
        }
    }
}
