/*
 * Draws a toggle row by forwarding the captured title, enabled flag, click handler and flags to
 * one of two showToggleRow functions: mode 0 uses MainScreenKt and any other mode uses
 * MiuixScreenKt. The incoming changed value is passed on as well, and whatever the target returns
 * is returned unchanged.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int mode;
    public final String title;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;

    public ScreenLambda(final String title, final boolean enabled, final Function0 onClick, final int changedFlags, final int mode) {
        this.mode = mode;
        this.title = title;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        switch (this.mode) {
        case 0: {
            // (int) changed unboxes, so changed must be a non-null Integer.
            return MainScreenKt.showToggleRow(this.title, this.enabled, this.onClick, this.changedFlags, (Composer) composer, (int) changed);
        }
        default: {
            return MiuixScreenKt.showToggleRow(this.title, this.enabled, this.onClick, this.changedFlags, (Composer) composer, (int) changed);
        }
        }
    }
}
