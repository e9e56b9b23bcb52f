/*
 * Holds the arguments for one call to ListPopupKt.a. It repeats that call each time it is invoked
 * as a two-argument function with a Composer and a changed value. Both variants make the identical
 * call, so variant does not change the outcome. The changed flags stored at construction are what
 * reach ListPopupKt.a, not the second invoke argument.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import top.yukonga.miuix.kmp.basic.ListPopupDefaults;
import top.yukonga.miuix.kmp.basic.ListPopupKt;

public final class ListPopupContent implements Function2 {
    /**
     * Both branches of invoke do the same thing, so any value gives the same result.
     */
    public final int variant;
    public final MutableState showState;
    public final float popupOffset;
    public final Function0 onDismiss;
    public final Dp maxHeight;
    public final float minWidth;
    public final ComposableLambdaImpl content;

    /**
     * The parameter order differs from the field order: changed comes before variant.
     */
    public ListPopupContent(MutableState showState, float popupOffset, Function0 onDismiss, Dp maxHeight, float minWidth, ComposableLambdaImpl content, int changed, int variant) {
        this.variant = variant;
        this.showState = showState;
        this.popupOffset = popupOffset;
        this.onDismiss = onDismiss;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Flags captured at construction and reused on every invoke.
     */
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        int changed = this.changed;
        ComposableLambdaImpl content = this.content;
        float minWidth = this.minWidth;
        Dp maxHeight = this.maxHeight;
        Function0 onDismiss = this.onDismiss;
        float popupOffset = this.popupOffset;
        MutableState showState = this.showState;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Called only for its null check. A null second argument throws
                // NullPointerException here; its value is otherwise unused.
                changedArg.getClass();
                // Bit 0 is set on the stored flags before RecomposeScopeImplKt.a receives them, so
                // 6 becomes 7 and 7 stays 7. The modifier, defaults and the true flag are fixed;
                // every other argument comes from a field.
                ListPopupKt.a(showState, Modifier.Companion.c, ListPopupDefaults.a, true, popupOffset, onDismiss, maxHeight, minWidth, content, composer, RecomposeScopeImplKt.a(changed | 1));
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                changedArg.getClass();
                ListPopupKt.a(showState, Modifier.Companion.c, ListPopupDefaults.a, true, popupOffset, onDismiss, maxHeight, minWidth, content, composer, RecomposeScopeImplKt.a(changed | 1));
                return unit;
            }
        }
    }
}
