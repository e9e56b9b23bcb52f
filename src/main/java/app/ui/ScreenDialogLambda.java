/*
 * Adapts a confirm dialog to a function taking a Composer and an Integer, capturing the title,
 * subtitle, confirm and dismiss callbacks and flags. Kind 0 uses the MainScreenKt version and any
 * other value the MiuixScreenKt one.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenDialogLambda implements Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int flags;

    public ScreenDialogLambda(String title, String subtitle, Function0 onConfirm, Function0 onDismiss, int flags, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // The Integer is unboxed in both branches, so a null second argument throws before any
        // dialog code runs.
        switch (this.kind) {
            case 0:
                return MainScreenKt.renderNativeConfirmDialog(this.title, this.subtitle, this.onConfirm, this.onDismiss, this.flags, (Composer) object, ((Integer) object2).intValue());
        }
        return MiuixScreenKt.ConfirmDialog(this.title, this.subtitle, this.onConfirm, this.onDismiss, this.flags, (Composer) object, ((Integer) object2).intValue());
    }
}
