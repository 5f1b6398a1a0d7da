package com.zenrinex.voddwnd.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for the status tabs and the zoomable PhotoView pages. A pinch that ends while the pager intercepts can throw
 * IllegalArgumentException (pointer index out of range) inside ViewPager; it is swallowed here so
 * the gesture is dropped instead of crashing the screen.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    /**
     * This constructor is the one layout inflation calls.
     */
    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Returning false leaves the event with the child, e.g. the PhotoView, instead of the
            // pager taking it.
            return false;
        }
    }
}
