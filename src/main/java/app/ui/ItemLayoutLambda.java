/*
 * Three-argument function with two uses chosen by kind. Kind 0 passes the stored Function0, the
 * LazyItemScope, the Composer and the int flags to MainScreenKt.renderHomeContentItem. Any other
 * kind acts as a measure block: it reads a Dp from the Function0, turns it into an int with
 * measureScope.L1 (or 0 when the Dp is unspecified), measures the Measurable with constraints
 * built from that int, and returns a layout built from the placeable's c and e values and a
 * PlacementBlock.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.Dp;

import com.belvaro.gj.MainScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ItemLayoutLambda implements Function3 {
    public final int kind;
    public final Function0 function;

    public ItemLayoutLambda(Function0 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        Function0 function = this.function;
        switch (kind) {
            case 0:
                // In this branch the three arguments must be a LazyItemScope, a Composer and an
                // Integer, or the casts throw.
                return MainScreenKt.renderHomeContentItem(function, (LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
            default:
                MeasureScope measureScope = (MeasureScope) first;
                Measurable measurable = (Measurable) second;
                long constraintsValue = ((Constraints) third).a;
                // The Function0 is called again on every measure pass, so a changed Dp is used at
                // the next measurement.
                float dp = ((Dp) function.invoke()).c;
                // An unspecified (NaN) Dp falls back to zero
                boolean specified = !Dp.a(dp, Float.NaN);
                // Only a specified Dp reaches L1; for example, a NaN Dp yields 0 without calling
                // it.
                int width = specified ? measureScope.L1(dp) : 0;
                Placeable placeable = measurable.M(Constraints.b(constraintsValue, 0, 0, ConstraintsKt.f(width, constraintsValue), 0, 11));
                return MeasureScope.u1(measureScope, placeable.c, placeable.e, new PlacementBlock(placeable, 13));
        }
    }
}
