/*
 * Gives a lazy list scope the item count plus a composable lambda that wraps a SpinnerItemContent.
 * That content is built from the captured list, index, colors, haptics and two MutableState
 * holders.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import top.yukonga.miuix.kmp.extra.SpinnerColors;

public final class SpinnerListLambda implements Function1 {
    public final ArrayList items;
    public final int index;
    public final SpinnerColors colors;
    public final HapticFeedback haptics;
    public final MutableState selected;
    public final MutableState expanded;

    public SpinnerListLambda(ArrayList arrayList, int index, SpinnerColors spinnerColors, HapticFeedback hapticFeedback, MutableState selected, MutableState expanded) {
        this.items = arrayList;
        this.index = index;
        this.colors = spinnerColors;
        this.haptics = hapticFeedback;
        this.selected = selected;
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object object) {
        LazyListScope scope = (LazyListScope) object;
        scope.getClass();
        // The count is read from the list on each invocation, so items added before the call are
        // counted. A fresh ComposableLambdaImpl and SpinnerItemContent are built every time, with
        // the last constructor flag set to true.
        scope.b(this.items.size(), new ComposableLambdaImpl(1396553892, new SpinnerItemContent(this.items, this.index, this.colors, this.haptics, this.selected, this.expanded), true));
        return Unit.INSTANCE;
    }
}
