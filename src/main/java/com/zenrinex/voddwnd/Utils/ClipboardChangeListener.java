/*
 * Abstract clipboard listener adding nothing; subclasses implement onPrimaryClipChanged.
 */
package com.zenrinex.voddwnd.Utils;

import android.content.ClipboardManager;

public abstract class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
}
