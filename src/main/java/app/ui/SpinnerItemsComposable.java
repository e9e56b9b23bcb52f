/*
 * Builds spinner popup content in two layers. The default mode wraps a mode 0 copy of itself in a
 * composable lambda and hands that to ListPopupKt.b. Mode 0 emits one SuperSpinnerKt.a item for
 * each entry. The outer instance passes the entry list, selected index, colors, haptic feedback
 * and both states unchanged to the inner one, so both layers work on the same state objects. Each
 * item's callback is a remembered HapticDismissHandler, rebuilt only when the feedback or either
 * state changes.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import top.yukonga.miuix.kmp.basic.ListPopupKt;
import top.yukonga.miuix.kmp.extra.SpinnerColors;
import top.yukonga.miuix.kmp.extra.SpinnerEntry;
import top.yukonga.miuix.kmp.extra.SuperSpinnerKt;

public final class SpinnerItemsComposable implements Function2 {
    public final ArrayList entries;
    public final HapticFeedback hapticFeedback;
    public final int mode;
    public final MutableState expandedState;
    public final MutableState selectedState;
    public final int selectedIndex;
    public final SpinnerColors spinnerColors;

    /**
     * Mode 0 renders the items; any other value renders the popup that wraps them.
     */
    public SpinnerItemsComposable(ArrayList entries, int selectedIndex, SpinnerColors spinnerColors, HapticFeedback hapticFeedback, MutableState expandedState, MutableState selectedState, int mode) {
        this.mode = mode;
        this.entries = entries;
        this.selectedIndex = selectedIndex;
        this.spinnerColors = spinnerColors;
        this.hapticFeedback = hapticFeedback;
        this.expandedState = expandedState;
        this.selectedState = selectedState;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // composer.C receives bit 0 of changed, plus a flag that is false only when bits 0
                // and 1 are exactly 2. For example, changed = 2 gives (0, false) and changed = 3
                // gives (1, true). When C returns false, the else branch calls composer.u instead
                // of emitting items.
                if (composer.C(changed & 1, (changed & 3) != 2)) {
                    ArrayList list = this.entries;
                    int count = list.size();
                    int position = 0;
                    int i = 0;
                    // position walks the list, and i counts items from 0. i can only become
                    // negative after int overflow, in which case CollectionsKt.H is called and
                    // null is thrown.
                    while (position < count) {
                        Object next = list.get(position);
                        position++;
                        int nextIndex = i + 1;
                        if (i < 0) {
                            CollectionsKt.H();
                            throw null;
                        }
                        SpinnerEntry spinnerEntry = (SpinnerEntry) next;
                        composer.q(-1277640722, i);
                        int size = this.entries.size();
                        // Exactly one entry is marked selected when selectedIndex is within the
                        // list; an index outside the list marks none.
                        boolean selected = this.selectedIndex == i;
                        // The bitwise | runs all three composer checks every time instead of
                        // stopping at the first true one.
                        boolean invalid = composer.l(this.hapticFeedback) | composer.K(this.expandedState) | composer.K(this.selectedState);
                        Object callback = composer.g();
                        // A new handler is built and stored through composer.E when any input
                        // changed or composer.g returned Composer.Companion.a. Otherwise the
                        // stored handler is reused.
                        if (invalid || callback == Composer.Companion.a) {
                            callback = new HapticDismissHandler(this.hapticFeedback, this.expandedState, this.selectedState, 0);
                            composer.E(callback);
                        }
                        // Each item receives the total list size together with its own index i.
                        SuperSpinnerKt.a(spinnerEntry, size, selected, i, false, this.spinnerColors, (Function1) callback, composer, 24576);
                        composer.H();
                        i = nextIndex;
                    }
                } else {
                    composer.u();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (composer2.C(changed2 & 1, (changed2 & 3) != 2)) {
                    // A fresh mode 0 instance is built on each pass and wrapped by
                    // ComposableLambdaKt.b under a fixed key. Because the same state objects are
                    // passed in, the items read and write the popup's expanded and selected
                    // states.
                    ListPopupKt.b(ComposableLambdaKt.b(-1210172744, new SpinnerItemsComposable(this.entries, this.selectedIndex, this.spinnerColors, this.hapticFeedback, this.expandedState, this.selectedState, 0), composer2), composer2, 6);
                } else {
                    composer2.u();
                }
                return Unit.INSTANCE;
        }
    }
}
