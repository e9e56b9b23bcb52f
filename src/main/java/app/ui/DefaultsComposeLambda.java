/*
 * Wraps one composable call as a Kotlin Function2 whose first argument is a Composer. Kind 0 calls
 * a on a BottomSheetDefaults, and kind 1 calls a on a TabRowDefaults; each passes the stored
 * width, height, container color, modifier and shape. Each constructor fixes kind by its parameter
 * type, so the defaults object always matches the cast in invoke. invoke ignores its second
 * argument and returns Unit.
 */
package app.ui;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.TabRowDefaults;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class DefaultsComposeLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final Object defaults;
    public final Modifier modifier;
    public final float width;
    public final float height;
    public final Shape shape;
    public final long containerColor;

    public DefaultsComposeLambda(BottomSheetDefaults defaults, Modifier modifier, float width, float height, Shape shape, long containerColor, int flags) {
        this.kind = 0;
        this.defaults = defaults;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.containerColor = containerColor;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object obj = this.defaults;
        // The two branches differ only in the receiver type and the constant given to
        // RecomposeScopeImplKt.a. Both pass their arguments in the order width, height, flags,
        // color, composer, modifier, shape, which is not the order the fields are declared in.
        switch (i) {
            case 0:
                androidx.compose.material3.BottomSheetDefaults bottomSheetDefaults = (androidx.compose.material3.BottomSheetDefaults) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                androidx.compose.material3.BottomSheetDefaults bottomSheetDefaults2 = androidx.compose.material3.BottomSheetDefaults.a;
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.a(196609);
                bottomSheetDefaults.a(this.width, this.height, changedFlags, this.containerColor, composer, this.modifier, this.shape);
                return unit;
            default:
                androidx.compose.material3.TabRowDefaults tabRowDefaults = (androidx.compose.material3.TabRowDefaults) obj;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) p0;
                int tabChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.a(196657);
                tabRowDefaults.a(this.width, this.height, tabChangedFlags, this.containerColor, composer2, this.modifier, this.shape);
                return unit;
        }
    }

    /**
     * Sets kind to 1 so invoke takes the TabRowDefaults branch. Here containerColor comes before
     * shape, the reverse of the bottom-sheet constructor, so argument order matters when calling
     * the two.
     */
    public DefaultsComposeLambda(TabRowDefaults defaults, Modifier modifier, float width, float height, long containerColor, Shape shape, int flags) {
        this.kind = 1;
        this.defaults = defaults;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.containerColor = containerColor;
        this.shape = shape;
    }
}
