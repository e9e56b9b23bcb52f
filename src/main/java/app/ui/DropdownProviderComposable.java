/*
 * Defers a call into DefaultTextContextMenuDropdownProvider_androidKt.b until a Composer is
 * supplied, storing an int, a long and the changed flags. Kind 0 and every other kind make the
 * identical call, so kind does not change the outcome.
 */
package app.ui;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DropdownProviderComposable implements Function2 {
    public final int kind;
    public final int contentColor;
    public final long contentSize;
    public final int changedFlags;

    /**
     * Parameters arrive as (contentColor, changedFlags, kind, contentSize), an order unlike the
     * field order, so callers must match it.
     */
    public DropdownProviderComposable(int contentColor, int changedFlags, int kind, long contentSize) {
        this.kind = kind;
        this.contentColor = contentColor;
        this.contentSize = contentSize;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changedFlags;
        long contentSize = this.contentSize;
        int contentColor = this.contentColor;
        Composer composer = (Composer) obj0;
        ((Integer) obj1).intValue();
        switch (kind) {
            case 0:
                // The Integer argument of invoke is only cast and unboxed. The call gets the
                // stored flags with the lowest bit set, run through updateChangedFlags.
                DefaultTextContextMenuDropdownProvider_androidKt.b(contentColor, contentSize, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            default:
                DefaultTextContextMenuDropdownProvider_androidKt.b(contentColor, contentSize, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
        }
    }
}
