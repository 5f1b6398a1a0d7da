package com.zenrinex.voddwnd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * The native-ad slot used in layouts. It is a FrameLayout, so child views declared in XML are
 * kept.
 */
public class VM_TemplateView extends FrameLayout {

    public VM_TemplateView(Context context) {
        super(context);
    }

    public VM_TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the style's background on this view; a null style or null background leaves the
     * current background as it is.
     */
    public void setStyles(TemplateStyle styles) {
        if (styles != null && styles.getBackground() != null) {
            // A background from the style replaces one set in the layout XML.
            setBackground(styles.getBackground());
        }
    }

    /**
     * Takes the ad delivered to the loader callback. The ad's assets are not drawn by this view.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
    }
}
