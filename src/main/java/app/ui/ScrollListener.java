/*
 * Reacts to scroll changes in an Android view tree by calling d0 on the captured
 * AndroidComposeView. It receives callbacks only while registered with a ViewTreeObserver.
 */
package app.ui;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final AndroidComposeView view;

    public ScrollListener(AndroidComposeView androidComposeView) {
        this.view = androidComposeView;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        Class cachedClass = AndroidComposeView.P0;
        this.view.d0();
    }
}
