/*
 * Replays one SuperSpinnerKt.a call with the captured spinner entry, selected index, enabled flag,
 * a further int, divider flag, colors and selection callback, adding the Composer given to invoke.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import top.yukonga.miuix.kmp.extra.SpinnerColors;
import top.yukonga.miuix.kmp.extra.SpinnerEntry;
import top.yukonga.miuix.kmp.extra.SuperSpinnerKt;

public final class SpinnerComposable implements Function2 {
    public final SpinnerEntry entry;
    public final int selectedIndex;
    public final boolean enabled;
    /**
     * Passed to SuperSpinnerKt.a as its fourth argument exactly as stored, with no bit set and no
     * normalization; only changed goes through updateChangedFlags.
     */
    public final int changedFlags;
    public final boolean showDivider;
    public final SpinnerColors colors;
    public final Function1 onSelectedChange;
    public final int changed;

    public SpinnerComposable(SpinnerEntry entry, int selectedIndex, boolean enabled, int changedFlags, boolean showDivider, SpinnerColors colors, Function1 onSelectedChange, int changed) {
        this.entry = entry;
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.showDivider = showDivider;
        this.colors = colors;
        this.onSelectedChange = onSelectedChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object updater, Object p2) {
        Composer composer = (Composer) updater;
        ((Integer) p2).getClass();
        // changed | 1 sets bit 0 on a copy, so the stored field stays the same on every replay.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SuperSpinnerKt.a(this.entry, this.selectedIndex, this.enabled, this.changedFlags, this.showDivider, this.colors, this.onSelectedChange, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
