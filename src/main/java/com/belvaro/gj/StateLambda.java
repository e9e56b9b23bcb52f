/*
 * Routes a one-argument callback to one of ten static handlers picked by a fixed index. It passes
 * along the MutableState captured at construction together with the callback's argument. Both
 * fields are final, so an instance always reaches the same handler with the same state.
 */
package com.belvaro.gj;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class StateLambda implements Function1 {
    /**
     * Indices 0 to 8 select a handler that takes a String; any other value, negatives included,
     * falls to the BrandEntry handler.
     */
    public final int index;
    public final MutableState state;

    public StateLambda(MutableState state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int index = this.index;
        MutableState state = this.state;
        // The argument is cast to the chosen handler's parameter type, so a value of another type
        // throws ClassCastException.
        switch (index) {
            case 0:
                return MainScreenKt$MineContent$5$1.onNicknameLoaded(state, (String) value);
            case 1:
                return MainScreenKt$NativeContentView$5$1.onPsaLoaded(state, (String) value);
            case 2:
                return MainScreenKt$NativeContentView$7$1.onFrequentServicesLoaded(state, (String) value);
            case 3:
                return MainScreenKt$NativeSettingsDialog$1$1.onShowPsaLoaded(state, (String) value);
            case 4:
                return MiuixScreenKt$MiuixHomePage$1$1.onFrequentServicesLoaded(state, (String) value);
            case 5:
                return MiuixScreenKt$MiuixMinePage$1$1.onNicknameLoaded(state, (String) value);
            case 6:
                return MiuixScreenKt$MiuixSettingsDialog$2$1.onPsaFlagLoaded(state, (String) value);
            case 7:
                return MiuixScreenKt$MiuixUiRoot$5$1$1.onFrequentServicesLoaded(state, (String) value);
            case 8:
                return MiuixScreenKt$MiuixUiRoot$5$2$1.onPsaEnabledLoaded(state, (String) value);
            default:
                return PerformanceScreenKt.onBrandSelected(state, (BrandEntry) value);
        }
    }
}
