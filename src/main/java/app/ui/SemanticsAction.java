/*
 * Every variant applies the stored text to the SemanticsPropertyReceiver passed to invoke and
 * returns Unit. The variants differ in which SemanticsPropertiesKt setters receive the text and
 * which integer goes with it.
 */
package app.ui;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.IconKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

// Sets semantics properties from the given text, in the manner chosen by variant.
public final class SemanticsAction implements Function1 {
    public final int variant;
    public final String text;

    public SemanticsAction(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        String str = this.text;
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
        switch (this.variant) {
            // Variants 0 and 3 pass 1 or 0 to d before the text; 0 hands the text to e, and 3
            // hands it to c.
            case 0:
                SemanticsPropertiesKt.d(semantics, 1);
                SemanticsPropertiesKt.e(semantics, str);
                return unit;
            case 1:
                // Variant 1 calls only c, after reading the static BottomSheetDefaults field.
                BottomSheetDefaults bottomSheetDefaults = BottomSheetDefaults.a;
                SemanticsPropertiesKt.c(semantics, str);
                return unit;
            case 2:
                SemanticsPropertiesKt.e(semantics, str);
                return unit;
            case 3:
                SemanticsPropertiesKt.d(semantics, 0);
                SemanticsPropertiesKt.c(semantics, str);
                return unit;
            // Variants 4, 5 and 6 make the same c then f(5) calls; 4 and 5 first read the static
            // field of the material3 or the miuix IconKt class.
            case 4:
                Modifier modifier = IconKt.a;
                SemanticsPropertiesKt.c(semantics, str);
                SemanticsPropertiesKt.f(semantics, 5);
                return unit;
            case 5:
                Modifier modifier2 = top.yukonga.miuix.kmp.basic.IconKt.a;
                SemanticsPropertiesKt.c(semantics, str);
                SemanticsPropertiesKt.f(semantics, 5);
                return unit;
            case 6:
                SemanticsPropertiesKt.c(semantics, str);
                SemanticsPropertiesKt.f(semantics, 5);
                return unit;
            // Any variant above 6 sets SemanticsProperties.K to the text directly through the
            // receiver.
            default:
                KProperty[] kProperties = SemanticsPropertiesKt.a;
                semantics.d(SemanticsProperties.K, str);
                return unit;
        }
    }
}
