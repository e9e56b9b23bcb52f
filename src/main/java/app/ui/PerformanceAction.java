package app.ui;

import com.belvaro.gj.PerformanceScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Defers one of two PerformanceScreen calls until invoke. The enabled flag and the Function2
 * callback are captured at construction, so later calls all see the same flag value. Variant 0
 * builds the switch row, and any other variant toggles.
 */
public final class PerformanceAction implements Function0 {
    public final int variant;
    public final boolean enabled;
    public final Function2 callback;

    public PerformanceAction(boolean enabled, Function2 callback, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Function2 callback = this.callback;
        boolean enabled = this.enabled;
        switch (variant) {
            case 0:
                // Returns whatever buildSwitchRow returns, so the caller receives that helper's
                // result.
                return PerformanceScreenKt.buildSwitchRow(enabled, callback);
            default:
                return PerformanceScreenKt.toggleSwitch(enabled, callback);
        }
    }
}
