/*
 * Composable function object that, given a Composer, calls TooltipKt.a with the scope, modifier,
 * corner radius, shape, colours and content captured at construction, so each invocation repeats
 * the same call. The second argument is not read, and changedFlags goes through
 * RecomposeScopeImplKt.a with its lowest bit set.
 */
package app.ui;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TooltipContentBlock implements Function2 {
    public final TooltipScope scope;
    public final Modifier modifier;
    public final float cornerRadius;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final ComposableLambdaImpl content;
    public final int changedFlags;

    public TooltipContentBlock(TooltipScope scope, Modifier modifier, float cornerRadius, Shape shape, long containerColor, long contentColor, ComposableLambdaImpl content, int changedFlags) {
        this.scope = scope;
        this.modifier = modifier;
        this.cornerRadius = cornerRadius;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The OR with 1 means changedFlags 6 reaches RecomposeScopeImplKt.a as 7, and 0 as 1.
        TooltipKt.a(this.scope, this.modifier, this.cornerRadius, this.shape, this.containerColor, this.contentColor, this.content, composer, RecomposeScopeImplKt.a(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
