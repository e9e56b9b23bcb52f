/*
 * Replays one of two composable calls with the same title, message, callbacks and changed value:
 * kind 0 calls MainScreenKt.invokeConfirmDialog, and every other kind calls
 * MiuixScreenKt.buildArrowEntry.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda3 implements Function2 {
    public final int kind;
    public final String title;
    public final String message;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changed;

    public ScreenLambda3(final String title, final String message, final Function0 onConfirm, final Function0 onDismiss, final int changed, final int kind) {
        this.kind = kind;
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        if (kind == 0) {
            return MainScreenKt.invokeConfirmDialog(this.title, this.message, this.onConfirm, this.onDismiss, this.changed, (Composer) o, (int) o2);
        }
        // Every kind other than 0 lands here, not only 1.
        return MiuixScreenKt.buildArrowEntry(this.title, this.message, this.onConfirm, this.onDismiss, this.changed, (Composer) o, (int) o2);
    }
}
