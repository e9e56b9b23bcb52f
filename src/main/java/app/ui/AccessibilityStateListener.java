/*
 * Keeps the delegate's field k in step with the system accessibility state. Each state change
 * replaces k with the enabled service list read from the delegate's g, or with an empty list when
 * accessibility turns off.
 */
package app.ui;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

import kotlin.collections.EmptyList;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final AndroidComposeViewAccessibilityDelegateCompat delegate;

    public AccessibilityStateListener(AndroidComposeViewAccessibilityDelegateCompat androidComposeViewAccessibilityDelegateCompat) {
        this.delegate = androidComposeViewAccessibilityDelegateCompat;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean z) {
        AndroidComposeViewAccessibilityDelegateCompat delegate = this.delegate;
        delegate.k = z ? delegate.g.getEnabledAccessibilityServiceList(-1) : EmptyList.INSTANCE;
    }
}
