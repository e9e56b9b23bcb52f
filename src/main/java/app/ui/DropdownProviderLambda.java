/*
 * Holds the arguments of one composable call so that Compose can run the call again when it
 * restarts. invoke takes the Composer and a boxed Integer of flags, and it ignores the value of
 * those flags. It then calls DefaultTextContextMenuDropdownProvider_androidKt.b with the saved
 * value, packedValue and changed bits.
 */
package app.ui;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DropdownProviderLambda implements Function2 {
    public final int kind;
    public final int value;
    public final long packedValue;
    public final int changed;

    public DropdownProviderLambda(int value, int changed, int kind, long packedValue) {
        this.kind = kind;
        this.value = value;
        this.packedValue = packedValue;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        int i = this.kind;

        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        long packedValue = this.packedValue;
        int value = this.value;
        Composer composer = (Composer) obj;
        ((Integer) flags).intValue();
        // Both branches make the same call, so kind has no effect on the result; any value, not
        // only 0, reaches b.
        switch (i) {
            case 0:
                // changed | 1 sets bit 0, the force bit in Compose's changed-flag encoding, before
                // updateChangedFlags recomputes the bits, so the restarted call runs its body
                // instead of skipping.
                DefaultTextContextMenuDropdownProvider_androidKt.b(value, packedValue, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            default:
                DefaultTextContextMenuDropdownProvider_androidKt.b(value, packedValue, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
