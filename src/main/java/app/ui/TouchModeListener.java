/*
 * Touch-mode listener that stores a new InputMode in the Compose view's input mode manager state
 * each time the view tree's touch mode changes. The value 1 is stored when the tree enters touch
 * mode and 2 otherwise.
 */
package app.ui;

import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.input.InputMode;
import androidx.compose.ui.input.InputModeManagerImpl;
import androidx.compose.ui.platform.AndroidComposeView;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final AndroidComposeView view;

    public TouchModeListener(AndroidComposeView androidComposeView) {
        this.view = androidComposeView;
    }

    @Override // android.view.ViewTreeObserver.OnTouchModeChangeListener
    public final void onTouchModeChanged(boolean isInTouchMode) {
        InputModeManagerImpl inputModeManagerImpl = this.view.v0;
        int i = isInTouchMode ? 1 : 2;
        MutableState mutableState = inputModeManagerImpl.b;
        InputMode inputMode = new InputMode(i);
        ((SnapshotMutableStateImpl) mutableState).setValue(inputMode);
    }
}
