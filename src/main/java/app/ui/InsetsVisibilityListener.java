/*
 * Mirrors the IME bit (8) of the controllable-insets mask into a shared AtomicBoolean so code on any thread
 * can read the latest state; a mask of 9 sets it true and a mask of 1 sets it false.
 */
package app.ui;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean controllable;

    public InsetsVisibilityListener(AtomicBoolean controllable) {
        this.controllable = controllable;
    }

    @Override // android.view.WindowInsetsController.OnControllableInsetsChangedListener
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int types) {
        this.controllable.set((types & WindowInsets.Type.ime()) != 0);
    }
}
