/*
 * Adapts Android's cancel callback to one of two actions chosen by kind. Kind 0 calls a on a
 * JobSupport target with null. Any other kind passes TextRange.b to both e and f on the
 * LegacyTextFieldState held in a TextFieldSelectionManager's field d. onCancel casts the target
 * without checking, so its type must match the kind.
 */
package app.ui;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.text.TextRange;

import kotlinx.coroutines.JobSupport;

public final class CancelListener implements CancellationSignal.OnCancelListener {
    // Selects which cancel action runs on the target.
    public final int kind;
    public final Object target;

    public CancelListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCancel() {
        int i = this.kind;
        Object obj = this.target;
        // Any kind other than 0 falls to the default branch, so a kind of 2 or -1 behaves as the
        // selection-manager case.
        switch (i) {
            case 0:
                ((JobSupport) obj).a(null);
                return;
            default:
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) obj;
                // A null target or a null d makes the call a no-op.
                if (textFieldSelectionManager != null) {
                    LegacyTextFieldState legacyTextFieldState = textFieldSelectionManager.d;
                    if (legacyTextFieldState != null) {
                        legacyTextFieldState.e(TextRange.b);
                    }
                    // d is read again rather than reused, so if the e call changes d, f acts on
                    // the new value.
                    LegacyTextFieldState legacyTextFieldState2 = textFieldSelectionManager.d;
                    if (legacyTextFieldState2 != null) {
                        legacyTextFieldState2.f(TextRange.b);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
