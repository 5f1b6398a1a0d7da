package com.zenrinex.voddwnd.Utils;

import android.app.Dialog;

public class DialogUtils {

    /**
     * Dismisses the dialog if it is showing; a null dialog is ignored, and an exception from
     * dismiss (for example, when its window is already gone) is only printed.
     */
    public static void dismissDialog(Dialog dialog) {
        // Checking isShowing first makes a repeat call, or a call on a never-shown dialog, do
        // nothing.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
