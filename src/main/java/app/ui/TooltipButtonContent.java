/*
 * Captures the arguments of one of three tooltip or icon button calls and repeats that call when
 * invoked with a Composer and an Integer. Each constructor fixes the kind and stores its arguments
 * in the shared fields, whose names match their contents only for kind 1. invoke reads the fields
 * back and casts them to the types that constructor stored. It then passes them, with $$changed
 * run through RecomposeScopeImplKt.a, to BasicTooltipKt.b, IconButtonKt.b or TooltipKt.b.
 */
package app.ui;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TooltipButtonContent implements Function2 {
    public final int $kind;
    public final Object $modifier;
    public final Object $onClick;
    public final boolean $isPersistent;
    public final Object $shape;
    public final Object $colors;
    public final Function2 $content;
    public final int $$changed;

    /**
     * Kind 2 stores the position provider in $modifier, the first composable lambda in $content,
     * the tooltip state in $onClick, the Modifier in $shape and the second lambda in $colors.
     */
    public TooltipButtonContent(PopupPositionProvider popupPositionProvider, ComposableLambdaImpl composableLambdaImpl, TooltipState tooltipState, Modifier modifier, boolean z, ComposableLambdaImpl composableLambdaImpl2, int i) {
        this.$kind = 2;
        this.$modifier = popupPositionProvider;
        this.$content = composableLambdaImpl;
        this.$onClick = tooltipState;
        this.$shape = modifier;
        this.$isPersistent = z;
        this.$colors = composableLambdaImpl2;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$kind;
        // Fields are copied to locals before the switch so each case can cast the same slot to its
        // own type. A case whose casts disagree with its constructor fails with
        // ClassCastException.
        final Function2 function2 = this.$content;
        final Object obj3 = this.$colors;
        final Object obj4 = this.$shape;
        final Object obj5 = this.$onClick;
        final Object obj6 = this.$modifier;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Every case sets the lowest bit of $$changed before the call, so 2 becomes 3. The
                // Integer argument is only checked, never used.
                int iA = RecomposeScopeImplKt.a(this.$$changed | 1);
                final PopupPositionProvider popupPositionProvider = (PopupPositionProvider) obj6;
                final TooltipState tooltipState = (TooltipState) obj5;
                final CoroutineScope coroutineScope = (CoroutineScope) obj4;
                final MutableState mutableState = (MutableState) obj3;
                final ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) function2;
                // The arguments go in as provider, state, coroutine scope, flag, mutable state and
                // lambda, the same order as the kind 0 constructor's parameters.
                BasicTooltipKt.b(popupPositionProvider, tooltipState, coroutineScope, this.$isPersistent, mutableState, composableLambdaImpl, composer, iA);
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iA2 = RecomposeScopeImplKt.a(this.$$changed | 1);
                final Modifier modifier = (Modifier) obj6;
                final Function0 function0 = (Function0) obj5;
                final Shape shape = (Shape) obj4;
                final IconButtonColors iconButtonColors = (IconButtonColors) obj3;
                // $content is passed without a cast because its declared Function2 type already
                // matches what is handed over here.
                IconButtonKt.b(modifier, function0, this.$isPersistent, shape, iconButtonColors, this.$content, composer2, iA2);
                return Unit.a;
            // The default branch serves kind 2, and it would also take any other value, though the
            // constructors only ever set 0, 1 or 2.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iA3 = RecomposeScopeImplKt.a(this.$$changed | 1);
                final PopupPositionProvider popupPositionProvider2 = (PopupPositionProvider) obj6;
                final ComposableLambdaImpl composableLambdaImpl3 = (ComposableLambdaImpl) function2;
                final Modifier modifier2 = (Modifier) obj4;
                final ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) obj3;
                final TooltipState tooltipState2 = (TooltipState) obj5;
                TooltipKt.b(popupPositionProvider2, composableLambdaImpl3, tooltipState2, modifier2, this.$isPersistent, composableLambdaImpl2, composer3, iA3);
                return Unit.a;
        }
    }

    /**
     * Kind 0 stores the position provider in $modifier, the tooltip state in $onClick, the
     * coroutine scope in $shape, the MutableState in $colors and the lambda in $content.
     */
    public TooltipButtonContent(PopupPositionProvider popupPositionProvider, TooltipState tooltipState, CoroutineScope coroutineScope, boolean z, MutableState mutableState, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.$kind = 0;
        this.$modifier = popupPositionProvider;
        this.$onClick = tooltipState;
        this.$shape = coroutineScope;
        this.$isPersistent = z;
        this.$colors = mutableState;
        this.$content = composableLambdaImpl;
        this.$$changed = i;
    }

    /**
     * In kind 1 every field holds what its name says, and the parameter order matches the
     * IconButtonKt.b call.
     */
    public TooltipButtonContent(Modifier modifier, Function0 function0, boolean z, Shape shape, IconButtonColors iconButtonColors, Function2 function2, int i) {
        this.$kind = 1;
        this.$modifier = modifier;
        this.$onClick = function0;
        this.$isPersistent = z;
        this.$shape = shape;
        this.$colors = iconButtonColors;
        this.$content = function2;
        this.$$changed = i;
    }
}
