/*
 * Captures the arguments of a card call so the call can run later as a two-argument function that
 * takes a composer and an Integer. Each call to invoke passes the stored modifier, colors, radius
 * and content to CardKt.a, together with the composer and flags taken from the stored changed
 * value.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import top.yukonga.miuix.kmp.basic.CardColors;
import top.yukonga.miuix.kmp.basic.CardKt;

public final class CardContentWrapper implements Function2 {
    public final Modifier modifier;
    public final CardColors colors;
    public final float radius;
    public final ComposableLambdaImpl content;
    public final int changed;

    public CardContentWrapper(Modifier modifier, CardColors cardColors, float f, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.modifier = modifier;
        this.colors = cardColors;
        this.radius = f;
        this.content = composableLambdaImpl;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored changed value is OR-ed with 1 before conversion. The Integer passed in is
        // only null-checked and does not affect the flags.
        int flags = RecomposeScopeImplKt.a(this.changed | 1);
        CardKt.a(this.modifier, this.colors, this.radius, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
