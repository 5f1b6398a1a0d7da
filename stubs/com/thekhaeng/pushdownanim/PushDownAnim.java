// Stand-in for the press-animation library PushDownAnim (not served by any registry); only the
// members the main screen calls: a view shrinks while pressed and grows back on release, through
// View.animate(). Click listeners are kept (the touch is not consumed).
package com.thekhaeng.pushdownanim;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class PushDownAnim implements View.OnTouchListener {
    public static final int MODE_SCALE = 0;
    public static final int MODE_STATIC_DP = 1;
    public static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private int mode = MODE_SCALE;
    private float scale = 0.97f;
    private long pushDuration = 50;
    private long releaseDuration = 125;
    private AccelerateDecelerateInterpolator pushInterpolator = DEFAULT_INTERPOLATOR;
    private AccelerateDecelerateInterpolator releaseInterpolator = DEFAULT_INTERPOLATOR;

    /** Gives each view the press animation; the settings below apply to all of them. */
    public static PushDownAnim setPushDownAnimTo(View... views) {
        PushDownAnim animations = new PushDownAnim();
        for (View view : views) {
            view.setClickable(true);
            view.setOnTouchListener(animations);
        }
        return animations;
    }

    /** MODE_SCALE: value is the scale while pressed; MODE_STATIC_DP: each side draws in by value dp. */
    public PushDownAnim setScale(int mode, float value) {
        this.mode = mode;
        this.scale = value;
        return this;
    }

    /** Length in ms of the press (shrink) animation. */
    public PushDownAnim setDurationPush(long ms) {
        this.pushDuration = ms;
        return this;
    }

    /** Length in ms of the release (grow back) animation. */
    public PushDownAnim setDurationRelease(long ms) {
        this.releaseDuration = ms;
        return this;
    }

    public PushDownAnim setInterpolatorPush(AccelerateDecelerateInterpolator interpolator) {
        this.pushInterpolator = interpolator;
        return this;
    }

    public PushDownAnim setInterpolatorRelease(AccelerateDecelerateInterpolator interpolator) {
        this.releaseInterpolator = interpolator;
        return this;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            float to = pressedScale(view);
            view.animate().scaleX(to).scaleY(to).setDuration(pushDuration).setInterpolator(pushInterpolator);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.animate().scaleX(1f).scaleY(1f).setDuration(releaseDuration).setInterpolator(releaseInterpolator);
        }
        return false;
    }

    private float pressedScale(View view) {
        if (mode != MODE_STATIC_DP) {
            return scale;
        }
        float size = Math.max(view.getWidth(), view.getHeight());
        float shrink = 2 * scale * view.getResources().getDisplayMetrics().density;
        return size <= shrink ? 1f : (size - shrink) / size;
    }
}
