/*
 * Wraps a no-argument action. When invoked, it hands the stored callback and argument to
 * OnboardingActivity.selectLanguage for index 0, or to PerformanceScreenKt.selectBrand for any
 * other index.
 */
package com.belvaro.gj;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectAction implements Function0 {
    public final int index;
    public final Function1 callback;
    public final Object argument;

    /**
     * The argument must match the index: a LangOption for 0, a BrandEntry otherwise.
     */
    public SelectAction(int index, Object argument, Function1 callback) {
        this.index = index;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Object argument = this.argument;
        Function1 callback = this.callback;
        switch (index) {
            case 0:
                return OnboardingActivity.selectLanguage(callback, (OnboardingActivity.LangOption) argument);
            default:
                return PerformanceScreenKt.selectBrand(callback, (BrandEntry) argument);
        }
    }
}
