/*
 * Draws one spinner row as a lazy-list item: invoke takes the item scope, row index, Composer and
 * a change mask, looks up the entry at that index and renders it through SuperSpinnerKt.a. The
 * click callback is a HapticDismissHandler built from the haptic feedback and both states, and it
 * is built again only when one of those inputs changes.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import top.yukonga.miuix.kmp.extra.SpinnerColors;
import top.yukonga.miuix.kmp.extra.SpinnerEntry;
import top.yukonga.miuix.kmp.extra.SuperSpinnerKt;

public final class SpinnerItemContent implements Function4 {
    public final ArrayList entries;
    public final int selectedIndex;
    public final SpinnerColors spinnerColors;
    public final HapticFeedback hapticFeedback;
    public final MutableState firstState;
    public final MutableState secondState;

    public SpinnerItemContent(ArrayList arrayList, int i, SpinnerColors spinnerColors, HapticFeedback hapticFeedback, MutableState mutableState, MutableState mutableState2) {
        this.entries = arrayList;
        this.selectedIndex = i;
        this.spinnerColors = spinnerColors;
        this.hapticFeedback = hapticFeedback;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int intValue = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Integer) obj4).intValue();
        lazyItemScope.getClass();
        // When neither bit of 48 is set, the index's bit is filled in here: 32 if composer.i
        // reports it, otherwise 16.
        if ((changed & 48) == 0) {
            changed |= composer.i(intValue) ? 32 : 16;
        }
        // For a mask of 144 the second argument to C is false; for a mask with 32 set it is true.
        if (composer.C(changed & 1, (changed & 145) != 144)) {
            ArrayList arrayList = this.entries;
            SpinnerEntry spinnerEntry = (SpinnerEntry) arrayList.get(intValue);
            int size = arrayList.size();
            boolean selected = this.selectedIndex == intValue;
            boolean invalid = composer.l(this.hapticFeedback) | composer.K(this.firstState) | composer.K(this.secondState);
            Object remembered = composer.g();
            // A handler is built when any of the three checks is true or g returned
            // Composer.Companion.a; otherwise the object from g is reused as the callback.
            if (invalid || remembered == Composer.Companion.a) {
                remembered = new HapticDismissHandler(this.hapticFeedback, this.secondState, this.firstState, 1);
                composer.E(remembered);
            }
            // The mask is shifted left by 6, kept to the bits under 7168 and combined with 24576;
            // an index bit of 32 becomes 2048.
            SuperSpinnerKt.a(spinnerEntry, size, selected, intValue, true, this.spinnerColors, (Function1) remembered, composer, (changed << 6) & 7168 | 24576);
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}
