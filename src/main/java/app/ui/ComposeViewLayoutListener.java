/*
 * Listens for global layout passes of a view tree and forwards each one to d0() on the held
 * AndroidComposeView.
 */
package app.ui;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AndroidComposeView view;

    public ComposeViewLayoutListener(AndroidComposeView view) {
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        this.view.d0();
    }
}
