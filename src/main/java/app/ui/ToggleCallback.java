/*
 * Runs a click callback and then reports the flipped expanded flag, reading both callbacks from
 * MutableState at call time so that the most recently set ones are used.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleCallback implements Function0 {
    public final boolean expanded;
    public final MutableState onClick;
    public final MutableState onExpandedChange;

    public ToggleCallback(boolean expanded, MutableState onClick, MutableState onExpandedChange) {
        this.expanded = expanded;
        this.onClick = onClick;
        this.onExpandedChange = onExpandedChange;
    }

    @Override
    public final Object invoke() {
        Function0 clickCallback = (Function0) this.onClick.getValue();
        // Either state may hold null, and in that case its step is skipped.
        if (clickCallback != null) {
            clickCallback.invoke();
        }

        Function1 expandedChangeCallback = (Function1) this.onExpandedChange.getValue();
        if (expandedChangeCallback != null) {
            // Passes the negation of the flag captured at construction, e.g. true becomes false,
            // whether or not a click callback ran.
            expandedChangeCallback.invoke(!this.expanded);
        }

        return Unit.INSTANCE;
    }
}
