/*
 * Variants 0 and 1 hand the target, changed, the Composer and the boxed Integer to game library
 * functions and return their results. Variants 2 and 3 ignore the Integer, pass changed with its
 * low bit set through RecomposeScopeImplKt.a, and return Unit. target must have the type its
 * variant casts to.
 */
package app.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.belvaro.gj.GameLibraryKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import top.yukonga.miuix.kmp.extra.SuperArrowKt;

// Recomposes one of several composables, chosen by variant, with the captured target and flags.
public final class ComposableWrapper2 implements Function2 {
    public final int variant;
    public final Object target;
    public final int changed;

    /**
     * The argument order is changed, variant, target, unlike the field order.
     */
    public ComposableWrapper2(int i, int i2, Object obj) {
        this.variant = i2;
        this.target = obj;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.target;
        int i = this.changed;
        switch (this.variant) {
            case 0:
                return GameLibraryKt.invokeComposable((Function2) obj3, i, (Composer) obj, (Integer) obj2);
            case 1:
                return GameLibraryKt.Label((String) obj3, i, (Composer) obj, (Integer) obj2);
            case 2:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SnackbarHostKt.a((SnackbarHostState) obj3, composer, RecomposeScopeImplKt.a(i | 1));
                return unit;
            // Every variant above 2 takes this branch and casts target to RowScope.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SuperArrowKt.b((RowScope) obj3, composer2, RecomposeScopeImplKt.a(i | 1));
                return unit;
        }
    }
}
