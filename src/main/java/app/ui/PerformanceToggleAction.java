/*
 * Zero-argument action whose fields are reinterpreted by id. Ids 0 and 1 pass isEnabled, the
 * enabled object as a Function2 and the state as a MutableFloatState to the first or second
 * slider-finished handler. Any other id runs an optional callback and then an optional toggle
 * handler.
 */
package app.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.belvaro.gj.PerformanceScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PerformanceToggleAction implements Function0 {
    public final int id;
    public final boolean isEnabled;
    public final Object enabled;
    public final MutableState stateHolder;

    public PerformanceToggleAction(boolean isEnabled, Object enabled, MutableState stateHolder, int id) {
        this.id = id;
        this.isEnabled = isEnabled;
        this.enabled = enabled;
        this.stateHolder = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        State state = this.stateHolder;
        Object target = this.enabled;
        boolean isEnabled = this.isEnabled;
        switch (this.id) {
            case 0:
                return PerformanceScreenKt.onFirstSliderFinished(isEnabled, (Function2) target, (MutableFloatState) state);
            case 1:
                return PerformanceScreenKt.onSecondSliderFinished(isEnabled, (Function2) target, (MutableFloatState) state);
            default:
                // Here enabled holds a MutableState of an optional Function0, which runs first;
                // the Function1 in stateHolder then receives the opposite of isEnabled, so true is
                // passed on as false. Either callback may be null and is then skipped.
                Function0 function0 = (Function0) ((MutableState) target).getValue();
                if (function0 != null) {
                    function0.b();
                }
                Function1 function1 = (Function1) state.getValue();
                if (function1 != null) {
                    function1.j(Boolean.valueOf(!isEnabled));
                }
                return Unit.a;
        }
    }
}
