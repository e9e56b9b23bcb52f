/*
 * Captures the arguments of one AndroidCursorHandle_androidKt.a call so the call can be replayed
 * later with a fresh Composer. The constructor stores every argument, and invoke passes them back
 * unchanged except for the changed flags.
 */
package app.ui;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CursorHandleComposable implements Function2 {
    public final OffsetProvider offsetProvider;
    public final Modifier modifier;
    public final long position;
    public final int changedFlags;
    public final int extraFlags;

    public CursorHandleComposable(OffsetProvider offsetProvider, Modifier modifier, long position, int changedFlags, int extraFlags) {
        this.offsetProvider = offsetProvider;
        this.modifier = modifier;
        this.position = position;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        Composer composer = (Composer) obj0;
        ((Integer) obj1).intValue();
        // The Integer argument of invoke is unboxed only for its cast check and is otherwise
        // ignored. The call gets the stored changedFlags with the lowest bit set and passed
        // through updateChangedFlags, while extraFlags goes through untouched.
        AndroidCursorHandle_androidKt.a(this.offsetProvider, this.modifier, this.position, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
