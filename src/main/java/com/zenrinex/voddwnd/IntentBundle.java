/*
 * Immutable holder that pairs one Intent with one Bundle, storing both references as given.
 */
package com.zenrinex.voddwnd;

import android.content.Intent;
import android.os.Bundle;

public final class IntentBundle {
    public final Intent intent;
    public final Bundle bundle;

    public IntentBundle(Intent intent,Bundle bundle1) {
        this.intent = intent;
        this.bundle = bundle1;
    }
}
