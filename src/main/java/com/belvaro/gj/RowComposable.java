/*
 * Adapts a three-argument row content callback to one of two OnboardingActivity button content
 * methods. Index 0 selects primary and any other index secondary, each given the Strings captured
 * at construction.
 */
package com.belvaro.gj;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class RowComposable implements Function3 {
    public final int index;
    public final OnboardingActivity.Strings strings;

    public RowComposable(OnboardingActivity.Strings strings, int index) {
        this.index = index;
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Only the changed flags are unboxed up front. Scope and composer are cast at the call, so
        // a wrong type fails there with ClassCastException.
        int intValue = ((Integer) changed).intValue();
        int index = this.index;
        OnboardingActivity.Strings strings = this.strings;
        switch (index) {
            case 0:
                return OnboardingActivity.primaryButtonContent(strings, (RowScope) scope, (Composer) composer, intValue);
            default:
                return OnboardingActivity.secondaryButtonContent(strings, (RowScope) scope, (Composer) composer, intValue);
        }
    }
}
