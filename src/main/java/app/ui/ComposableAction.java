/*
 * One class serves two composable calls: the first constructor sets variant 0 for DatePickerKt.a,
 * and the second sets variant 1 for MainScreenKt.renderCategoryItem. The fields callback, icon and
 * modifier hold different types per variant, and invoke casts them back, so each field must keep
 * the type its constructor gave it.
 */
package app.ui;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.kyant.backdrop.backdrops.LayerBackdrop;
import com.belvaro.gj.MainScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposes either a date picker element (variant 0) or a main screen category item (variant 1).
public final class ComposableAction implements Function2 {
    public final int variant;
    /**
     * Holds a Function0 in variant 0 and a String in variant 1.
     */
    public final Object callback;
    public final boolean enabled;
    public final int flags;
    /**
     * Holds an ImageVector in variant 0 and a LayerBackdrop in variant 1.
     */
    public final Object icon;
    /**
     * Holds a Modifier in variant 0 and a Function1 in variant 1.
     */
    public final Object modifier;
    public final String text;

    /**
     * The int i argument is not stored; only i2 becomes flags.
     */
    public ComposableAction(Function0 function0, ImageVector imageVector, String str, Modifier modifier, boolean z, int i, int i2) {
        this.variant = 0;
        this.callback = function0;
        this.icon = imageVector;
        this.text = str;
        this.modifier = modifier;
        this.enabled = z;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags passed through RecomposeScopeImplKt.a are the constant 1, not a stored
                // value, and the Integer argument is ignored.
                int a = RecomposeScopeImplKt.a(1);
                DatePickerKt.a((Function0) this.callback, (ImageVector) this.icon, this.text, (Modifier) this.modifier, this.enabled, composer, a, this.flags);
                return Unit.INSTANCE;
            }
            default: {
                String str = (String) this.callback;
                LayerBackdrop layerBackdrop = (LayerBackdrop) this.icon;
                Function1 function1 = (Function1) this.modifier;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Here the Integer argument is passed on as the last parameter, and the callee's
                // return value is returned directly.
                return MainScreenKt.renderCategoryItem(this.text, str, this.enabled, layerBackdrop, function1, this.flags, composer, intValue);
            }
        }
    }

    public ComposableAction(String str, String str2, boolean z, LayerBackdrop layerBackdrop, Function1 function1, int i) {
        this.variant = 1;
        this.text = str;
        this.callback = str2;
        this.enabled = z;
        this.icon = layerBackdrop;
        this.modifier = function1;
        this.flags = i;
    }
}
