/*
 * Adapts a two-argument composable callback to one of two OnboardingActivity text content methods.
 * Index 0 selects the primary method and any other index the secondary one, each given the
 * captured Strings.
 */
package com.belvaro.gj;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class StringsComposable implements Function2 {
    public final int index;
    public final OnboardingActivity.Strings strings;

    public StringsComposable(OnboardingActivity.Strings strings, int index) {
        this.index = index;
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed flags arrive boxed and are unboxed before dispatch, so a null or non-Integer
        // value fails here.
        int intValue = ((Integer) changed).intValue();
        int index = this.index;
        OnboardingActivity.Strings strings = this.strings;
        switch (index) {
            case 0:
                return OnboardingActivity.primaryTextContent(strings, (Composer) composer, intValue);
            default:
                return OnboardingActivity.secondaryTextContent(strings, (Composer) composer, intValue);
        }
    }
}
