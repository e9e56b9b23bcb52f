/*
 * Runnable that delivers a stored int state to a target. Kind 0 reports it to a
 * ResourcesCompat.FontCallback through onFontRetrievalFailed. Any other kind passes it to
 * SideSheetBehavior.A, together with the view taken from the behavior's s reference.
 */
package app.ui;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class PostedStateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int state;

    public PostedStateRunnable(int state, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> ((ResourcesCompat.FontCallback) target).onFontRetrievalFailed(state);
            default -> {
                View view = (View) ((SideSheetBehavior) target).s.get();
                // If s.get() returns null, run does nothing and the state is dropped.
                if (view != null) {
                    ((SideSheetBehavior) target).A(view, state, false);
                }
            }
        }
    }
}
