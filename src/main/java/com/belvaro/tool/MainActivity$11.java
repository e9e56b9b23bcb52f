/*
 * Handles broadcast intents delivered to this receiver, returning early when the intent is null.
 */
package com.belvaro.tool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// BroadcastReceiver subclass defined in MainActivity
class MainActivity$11 extends BroadcastReceiver {
    @Override
    public final void onReceive(final Context context,
            final Intent intent) {
        // Without this guard, the getAction call below would fail on a null intent.
        if (intent == null)
            return;
        intent.getAction();
        throw null;
    }
}
