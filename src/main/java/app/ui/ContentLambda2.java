/*
 * Wraps one of three composable calls as a two-argument Kotlin function of a Composer and an
 * Integer of changed flags. Each constructor stores a long and one object and fixes $arity, which
 * invoke uses to pick the call. 0 delegates to MainScreenKt.mineContentSelect, 1 to
 * PullToRefreshKt.a with a FloatProducer, and 2 to TextFieldImplKt.c with a Function2.
 */
package app.ui;

import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.belvaro.gj.MainScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
    public final int $arity;
    public final long value;
    public final Object content;

    /**
     * Sets $arity to 1, which selects the PullToRefreshKt.a branch.
     */
    public ContentLambda2(FloatProducer pullRefreshState, long contentColor, int arity) {
        this.$arity = 1;
        this.content = pullRefreshState;
        this.value = contentColor;
    }

    public ContentLambda2(long elevationColor, Function2 containerColor, int arity) {
        this.$arity = 2;
        this.value = elevationColor;
        this.content = containerColor;
    }

    public ContentLambda2(long density, Function1 localAbstractBottomSheetSheetGesturesEnabled) {
        this.$arity = 0;
        this.value = density;
        this.content = localAbstractBottomSheetSheetGesturesEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int i = this.$arity;
        Unit unit = Unit.INSTANCE;
        Object content = this.content;
        long value = this.value;
        // Only case 0 passes the incoming changed value on and returns the callee's result. The
        // other branches only check that it is a non-null Integer, pass RecomposeScopeImplKt.a(1)
        // instead, and return Unit.
        switch (i) {
            case 0:
                return MainScreenKt.mineContentSelect(value, (Function1) content, (Composer) obj, (Integer) changed);
            case 1:
                Composer composer = (Composer) obj;
                ((Integer) changed).getClass();
                PullToRefreshKt.a((FloatProducer) content, value, composer, RecomposeScopeImplKt.a(1));
                return unit;
            default:
                Composer textFieldComposer = (Composer) obj;
                ((Integer) changed).getClass();
                TextFieldImplKt.c(value, (Function2) content, textFieldComposer, RecomposeScopeImplKt.a(1));
                return unit;
        }
    }
}
