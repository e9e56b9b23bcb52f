/*
 * A no-argument callback bound to one preference key, its SharedPreferences, two MutableState
 * values and a change callback. Kind 0 delegates to PerformanceScreenKt.selectPreference, and
 * every other kind to togglePreference, with the same arguments in the same order.
 */
package app.ui;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import com.belvaro.gj.PerformanceScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreferenceSupplier implements Function0 {
    public final int kind;
    public final String key;
    public final SharedPreferences prefs;
    /**
     * Received as onModeChange and passed unchanged to both screen functions.
     */
    public final Function2 onChange;
    public final MutableState valueState;
    public final MutableState flagState;

    /**
     * The parameter order differs from the order passed on in invoke: the key comes fifth here but
     * first there.
     */
    public PreferenceSupplier(int kind, SharedPreferences prefs, MutableState valueState, MutableState flagState, String key, Function2 onModeChange) {
        this.kind = kind;
        this.key = key;
        this.prefs = prefs;
        this.onChange = onModeChange;
        this.valueState = valueState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                final MutableState valueState = this.valueState;
                final MutableState flagState = this.flagState;
                return PerformanceScreenKt.selectPreference(key, prefs, onChange, valueState, flagState);
            }
            default: {
                final MutableState valueState = this.valueState;
                final MutableState flagState = this.flagState;
                return PerformanceScreenKt.togglePreference(key, prefs, onChange, valueState, flagState);
            }
        }
    }
}
