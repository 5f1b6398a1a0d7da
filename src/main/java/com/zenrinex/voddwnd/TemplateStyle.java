package com.zenrinex.voddwnd;

import android.graphics.drawable.ColorDrawable;

/**
 * Style for VM_TemplateView. Only the background is held; it is null unless the builder was given
 * one.
 */
public class TemplateStyle {

    private ColorDrawable background;

    public ColorDrawable getBackground() {
        return background;
    }

    public static class Builder {
        private final TemplateStyle styles;

        public Builder() {
            styles = new TemplateStyle();
        }

        /**
         * Returns the same builder for chaining. build hands out this one instance, so a later
         * withBackground still changes it.
         */
        public Builder withBackground(ColorDrawable background) {
            styles.background = background;
            return this;
        }

        public TemplateStyle build() {
            return styles;
        }
    }
}
