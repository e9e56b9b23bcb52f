/*
 * Mirrors one bit of the controllable insets mask into a shared AtomicBoolean. Each callback sets
 * it to true when the bit with value 8 is present and to false otherwise.
 */
package app.ui;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean $visible;

    public ImeVisibilityListener(AtomicBoolean atomicBoolean) {
        this.$visible = atomicBoolean;
    }

    @Override // android.view.WindowInsetsController.OnControllableInsetsChangedListener
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int i) {
        // For example, a mask of 9 (8 + 1) stores true and a mask of 1 stores false; no other bit
        // changes the result.
        this.$visible.set((i & 8) != 0);
    }
}
