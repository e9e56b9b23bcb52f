/*
 * Zero-argument callback that either performs the snackbar's action or dismisses the snackbar,
 * returning Unit in both cases.
 */
package app.ui;

import androidx.compose.material3.SnackbarData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SnackbarAction implements Function0 {
    public final int kind;
    public final SnackbarData data;

    public SnackbarAction(SnackbarData data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SnackbarData data = this.data;
        // Only kind 0 performs the action; every other value, negatives included, dismisses.
        switch (this.kind) {
            case 0:
                data.performAction();
                return unit;
            default:
                data.dismiss();
                return unit;
        }
    }
}
