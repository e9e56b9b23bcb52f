/*
 * Stores the arguments of one toggle-style call and, when invoked with a Composer, repeats that
 * call through IconButtonKt.d, SuperSwitchKt.b or SwitchKt.a depending on $arity. The four stored
 * objects are typed only as Object and cast per case, so their field names do not match every use.
 * The second argument of invoke is read and discarded, and the changed mask gets its lowest bit
 * set before updateChangedFlags.
 */
package app.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import top.yukonga.miuix.kmp.basic.SwitchColors;
import top.yukonga.miuix.kmp.basic.SwitchKt;
import top.yukonga.miuix.kmp.extra.SuperSwitchKt;

public final class ToggleComposableLambda implements Function2 {
    public final int $arity;
    public final int $$changed;
    public final boolean $checked;
    public final Object $modifier;
    public final Object $onCheckedChange;
    public final Object $shape;

    /**
     * The arguments come in this order: the modifier slot, checked, the onCheckedChange slot, the
     * shape slot, the changed mask, and the case number last.
     */
    public ToggleComposableLambda(Object object, boolean z, Object object2, Object object3, int i, int i2) {
        this.$arity = i2;
        this.$modifier = object;
        this.$checked = z;
        this.$onCheckedChange = object2;
        this.$shape = object3;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Unit unit = Unit.INSTANCE;
        boolean z = this.$checked;
        Object obj = this.$shape;
        Object obj2 = this.$onCheckedChange;
        Object obj3 = this.$modifier;
        int i = this.$$changed;
        switch (this.$arity) {
            case 0:
                Composer composer = (Composer) object;
                ((Number) object2).intValue();
                // Here $onCheckedChange must hold IconToggleButtonColors and $shape must hold a
                // Shape. A wrong type fails with ClassCastException on invoke, not at
                // construction.
                IconButtonKt.d((Modifier) obj3, z, (IconToggleButtonColors) obj2, (Shape) obj, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 1:
                Composer composer2 = (Composer) object;
                ((Number) object2).intValue();
                // In case 1, the $modifier slot is cast to RowScope and $shape to SwitchColors.
                SuperSwitchKt.b((RowScope) obj3, z, (Function1) obj2, (SwitchColors) obj, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            default:
                Composer composer3 = (Composer) object;
                ((Number) object2).intValue();
                SwitchKt.a(z, (Function1) obj2, (Modifier) obj3, (SwitchColors) obj, composer3, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
        }
    }

    /**
     * Fixes case 2 and stores each argument in the slot that the SwitchKt.a branch casts it from.
     */
    public ToggleComposableLambda(boolean z, Function1 function1, Modifier modifier, SwitchColors switchColors, int i) {
        this.$arity = 2;
        this.$checked = z;
        this.$onCheckedChange = function1;
        this.$modifier = modifier;
        this.$shape = switchColors;
        this.$$changed = i;
    }
}
