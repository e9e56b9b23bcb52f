/*
 * Holds the nine arguments of one ComponentKt.b call so Compose can replay it as a Function2 of
 * Composer and Integer. invoke ignores the Integer, passes the stored changed value with its low
 * bit set through RecomposeScopeImplKt.a, and returns Unit.
 */
package app.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import top.yukonga.miuix.kmp.basic.ComponentKt;

// Recomposes a miuix component with the captured arguments.
public final class ComponentComposable implements Function2 {
    public final Function3 rowContent;
    public final Modifier modifier;
    public final PaddingValues paddingValues;
    public final Function0 onClick;
    public final boolean enabled;
    public final boolean selected;
    public final MutableInteractionSource interactionSource;
    public final ComposableLambdaImpl content;
    /**
     * Bit flags captured at creation; invoke ORs in 1 before use, so a changed of 4 becomes 5.
     */
    public final int changed;

    public ComponentComposable(Function3 function3, Modifier modifier, PaddingValues paddingValues, Function0 function0, boolean z, boolean z2, MutableInteractionSource mutableInteractionSource, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.rowContent = function3;
        this.modifier = modifier;
        this.paddingValues = paddingValues;
        this.onClick = function0;
        this.enabled = z;
        this.selected = z2;
        this.interactionSource = mutableInteractionSource;
        this.content = composableLambdaImpl;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Integer was unboxed above and otherwise unused, yet a null there still throws
        // NullPointerException before this runs.
        int a = RecomposeScopeImplKt.a(this.changed | 1);
        // Arguments go out in the constructor's order, with the Composer inserted before the
        // flags.
        ComponentKt.b(this.rowContent, this.modifier, this.paddingValues, this.onClick, this.enabled, this.selected, this.interactionSource, this.content, (Composer) obj, a);
        return Unit.INSTANCE;
    }
}
