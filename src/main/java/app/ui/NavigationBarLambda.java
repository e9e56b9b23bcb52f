/*
 * Holds the arguments for NavigationBarKt.a so Compose can call it later as a Function2. invoke
 * casts the first argument to a Composer and forwards every stored field in constructor order.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import top.yukonga.miuix.kmp.basic.NavigationBarKt;

public final class NavigationBarLambda implements Function2 {

    public final List items;
    public final int selectedIndex;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final long tint;
    public final boolean enabled;
    public final boolean checked;

    public NavigationBarLambda(List items, int selectedIndex, Function1 onSelect, Modifier modifier, long tint, boolean enabled, boolean checked, int flags) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.tint = tint;
        this.enabled = enabled;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) arg0;
        // The value given to the composable is always derived from the constant 385 through
        // RecomposeScopeImplKt.a, independent of arg1, so every call sees the same value.
        int realFlags = RecomposeScopeImplKt.a(385);
        NavigationBarKt.a(items, selectedIndex, onSelect, modifier, tint, enabled, checked, composer, realFlags);
        return unit;
    }
}
