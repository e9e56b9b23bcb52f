/*
 * Turns a new value from a control into a call on a PerformanceScreenKt handler, passing along the
 * shared preferences, a Function2 callback and a MutableState. Kind 0 expects a Float; kinds 1 to
 * 8, and any other kind, expect a Boolean. Every listener built over the same preferences and
 * state hands those same objects to its handler, so several switches act on shared data.
 */
package app.ui;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import com.belvaro.gj.PerformanceScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// 设置项变更回调，按类型将新值交给对应的处理函数
public final class PreferenceChangeListener implements Function1 {
    /**
     * Chosen by the constructor. The three-argument constructor always sets 0, the Float case,
     * while the four-argument constructor takes kind from the caller, and any value above 8 falls
     * through to onNinthSwitchChanged.
     */
    public final int kind;
    public final SharedPreferences preferences;
    public final Function2 callback;
    public final MutableState state;

    public PreferenceChangeListener(SharedPreferences sharedPreferences, Function2 function2, MutableState mutableState) {
        this.kind = 0;
        this.preferences = sharedPreferences;
        this.callback = function2;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        SharedPreferences sharedPreferences = this.preferences;
        Function2 function2 = this.callback;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                // The value is cast to Float, so anything else throws ClassCastException and a
                // null throws NullPointerException on unboxing.
                return PerformanceScreenKt.onSliderValueChanged(sharedPreferences, function2, mutableState, ((Float) obj).floatValue());
            case 1:
                // The switch handlers take the callback and state first and the preferences third,
                // an order different from onSliderValueChanged.
                return PerformanceScreenKt.onFirstSwitchChanged(function2, mutableState, sharedPreferences, ((Boolean) obj).booleanValue());
            case 2:
                return PerformanceScreenKt.onSecondSwitchChanged(function2, mutableState, sharedPreferences, ((Boolean) obj).booleanValue());
            case 3:
                return PerformanceScreenKt.onThirdSwitchChanged(function2, mutableState, sharedPreferences, ((Boolean) obj).booleanValue());
            case 4:
                return PerformanceScreenKt.onFourthSwitchChanged(function2, mutableState, sharedPreferences, ((Boolean) obj).booleanValue());
            case 5:
                return PerformanceScreenKt.onFifthSwitchChanged(function2, mutableState, sharedPreferences, ((Boolean) obj).booleanValue());
            case 6:
                return PerformanceScreenKt.onSixthSwitchChanged(function2, mutableState, sharedPreferences, ((Boolean) obj).booleanValue());
            case 7:
                return PerformanceScreenKt.onSeventhSwitchChanged(function2, mutableState, sharedPreferences, ((Boolean) obj).booleanValue());
            case 8:
                return PerformanceScreenKt.onEighthSwitchChanged(function2, mutableState, sharedPreferences, ((Boolean) obj).booleanValue());
            default:
                return PerformanceScreenKt.onNinthSwitchChanged(function2, mutableState, sharedPreferences, ((Boolean) obj).booleanValue());
        }
    }

    /**
     * Constructor for the Boolean cases. Passing 0 here would make invoke cast a Boolean to Float
     * and throw.
     */
    public PreferenceChangeListener(Function2 function2, MutableState mutableState, SharedPreferences sharedPreferences, int i) {
        this.kind = i;
        this.callback = function2;
        this.state = mutableState;
        this.preferences = sharedPreferences;
    }
}
