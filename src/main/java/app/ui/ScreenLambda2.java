/*
 * Adapts a Function0 callback into a composable Function2 that takes a Composer and an int of
 * flags. Kind 0 sends all three to MiuixScreenKt.showAppreciateDialog and every other kind sends
 * them to PerformanceScreenKt.recomposeActionContent, and invoke returns whatever that function
 * returns.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import com.belvaro.gj.MiuixScreenKt;
import com.belvaro.gj.PerformanceScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda2 implements Function2 {
    public final int kind;
    public final Function0 callback;

    public ScreenLambda2(Function0 function0, int i) {
        this.kind = i;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // Unlike the restart lambdas that discard this argument, the flags value is unboxed and
        // passed on unchanged, so a null here throws NullPointerException.
        int intValue = ((Integer) flags).intValue();
        Function0 function0 = this.callback;
        switch (i) {
            case 0:
                return MiuixScreenKt.showAppreciateDialog(function0, composer, intValue);
            default:
                return PerformanceScreenKt.recomposeActionContent(function0, composer, intValue);
        }
    }
}
