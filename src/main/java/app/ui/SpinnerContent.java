/*
 * Replays a SuperSpinnerKt.d call with the captured items, selected index, expanded state, haptic
 * feedback, colors and selection callback whenever it is invoked with a Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import top.yukonga.miuix.kmp.extra.SpinnerColors;
import top.yukonga.miuix.kmp.extra.SuperSpinnerKt;

public final class SpinnerContent implements Function2 {
    public final ArrayList items;
    public final int selectedIndex;
    /**
     * Held by reference, so d reads the state's value at invoke time, not the value at
     * construction.
     */
    public final MutableState expandedState;
    public final HapticFeedback hapticFeedback;
    public final SpinnerColors colors;
    public final Function1 onSelect;
    public final int changedBits;

    public SpinnerContent(ArrayList items, int selectedIndex, MutableState expandedState, HapticFeedback hapticFeedback, SpinnerColors colors, Function1 onSelect, int changedBits) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.expandedState = expandedState;
        this.hapticFeedback = hapticFeedback;
        this.colors = colors;
        this.onSelect = onSelect;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changedBits gets its lowest bit set before updateChangedFlags, so 2 becomes 3. The
        // ArrayList itself is passed, so changes made to it after construction are visible to d.
        SuperSpinnerKt.d(items, selectedIndex, expandedState, hapticFeedback, colors, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
        return Unit.INSTANCE;
    }
}
