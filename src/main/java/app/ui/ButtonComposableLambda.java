/*
 * Captures every argument of one ButtonKt.b call, so that invoking the object with a Composer runs
 * that same call again. invoke ignores its second argument and passes the stored values back
 * unchanged, except for the changed mask.
 */
package app.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonComposableLambda implements Function2 {
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final Shape $shape;
    public final ButtonColors $colors;
    public final PaddingValues $contentPadding;
    public final ComposableLambdaImpl $content;
    public final int $changed;
    public final int $defaultFlags;

    /**
     * The changed mask and the default flags are kept exactly as given. invoke derives the mask it
     * passes from $changed on every call, so repeated invocations pass the same value.
     */
    public ButtonComposableLambda(Function0 function0, Modifier modifier, boolean z, Shape shape, ButtonColors buttonColors, PaddingValues paddingValues, ComposableLambdaImpl composableLambdaImpl, int changed, int i) {
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$shape = shape;
        this.$colors = buttonColors;
        this.$contentPadding = paddingValues;
        this.$content = composableLambdaImpl;
        this.$changed = changed;
        this.$defaultFlags = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // ORing in 1 sets the lowest bit of the changed mask before updateChangedFlags rewrites
        // it, while $defaultFlags is passed through as captured.
        ButtonKt.b(this.$onClick, this.$modifier, this.$enabled, this.$shape, this.$colors, this.$contentPadding, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$defaultFlags);
        return Unit.INSTANCE;
    }
}
