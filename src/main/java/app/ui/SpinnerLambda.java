/*
 * Re-invokes SuperSpinnerKt.f with the row scope, selection flag, item list, selected index and
 * item color captured at construction, plus the Composer supplied by the caller. It implements
 * Function2 so Compose can call it again as (composer, changed), and it returns Unit.
 */
package app.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import top.yukonga.miuix.kmp.extra.SuperSpinnerKt;

public final class SpinnerLambda implements Function2 {
    public final RowScope rowScope;
    public final boolean selected;
    public final ArrayList items;
    public final int selectedIndex;
    public final long itemColor;
    public final int changedFlags;

    public SpinnerLambda(final RowScope rowScope, final boolean selected, final ArrayList items, final int selectedIndex, final long itemColor, final int changedFlags) {
        this.rowScope = rowScope;
        this.selected = selected;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.itemColor = itemColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        ((Integer) changed).intValue();
        SuperSpinnerKt.f(this.rowScope, this.selected, this.items, this.selectedIndex, this.itemColor, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
        return Unit.INSTANCE;
    }
}
