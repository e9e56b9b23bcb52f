/*
 * Replays one SuperSpinnerKt.f call for a spinner row with the captured scope, enabled state, item
 * list, index and long value once a Composer is supplied, returning Unit.
 */
package app.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import top.yukonga.miuix.kmp.extra.SuperSpinnerKt;

public final class SuperSpinnerRowLambda implements Function2 {
    public final RowScope scope;
    public final boolean enabled;
    public final ArrayList items;
    public final int index;
    public final long arg;
    public final int changedFlags;

    public SuperSpinnerRowLambda(RowScope scope, boolean enabled, ArrayList items, int index, long arg, int changedFlags) {
        this.scope = scope;
        this.enabled = enabled;
        this.items = items;
        this.index = index;
        this.arg = arg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer c = (Composer) composer;
        ((Number) intValue).intValue();
        int i = this.changedFlags;
        // Bit 0 is ORed into the stored flags before updateChangedFlags, e.g. stored 6 becomes 7;
        // the flags come from the constructor, not from the int argument.
        int a = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        SuperSpinnerKt.f(this.scope, this.enabled, this.items, this.index, this.arg, c, a);
        return Unit.INSTANCE;
    }
}
