/*
 * Stores every argument of one ComponentKt.a call and repeats that call each time it is invoked
 * with a Composer and an Integer. The title, colors, content, modifier, padding, click handler,
 * flags and interaction source are fixed at construction, so only the Composer differs between
 * calls. The two changed values go through RecomposeScopeImplKt.a on every invocation, while
 * $$default is passed exactly as stored.
 */
package app.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import top.yukonga.miuix.kmp.basic.BasicComponentColors;
import top.yukonga.miuix.kmp.basic.ComponentKt;

public final class BasicComponentContent implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final Function3 $content;
    public final boolean $enabled;
    public final MutableInteractionSource $interactionSource;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final PaddingValues $sectionPadding;
    public final boolean $showArrow;
    public final String $summary;
    public final BasicComponentColors $summaryColor;
    public final String $title;
    public final BasicComponentColors $titleColor;

    /**
     * The parameters come in the same order they are handed to ComponentKt.a; at call time the
     * Composer is inserted after the interaction source.
     */
    public BasicComponentContent(String str, BasicComponentColors basicComponentColors, String str2, BasicComponentColors basicComponentColors2, Function3 function3, Modifier modifier, PaddingValues paddingValues, Function0 function0, boolean z, boolean z2, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3) {
        this.$title = str;
        this.$titleColor = basicComponentColors;
        this.$summary = str2;
        this.$summaryColor = basicComponentColors2;
        this.$content = function3;
        this.$modifier = modifier;
        this.$sectionPadding = paddingValues;
        this.$onClick = function0;
        this.$enabled = z;
        this.$showArrow = z2;
        this.$interactionSource = mutableInteractionSource;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first changed value has its lowest bit forced on, so 6 becomes 7 and 7 stays 7.
        // $$changed1 passes through without that bit.
        int iA = RecomposeScopeImplKt.a(this.$$changed | 1);
        int iA2 = RecomposeScopeImplKt.a(this.$$changed1);
        ComponentKt.a(this.$title, this.$titleColor, this.$summary, this.$summaryColor, this.$content, this.$modifier, this.$sectionPadding, this.$onClick, this.$enabled, this.$showArrow, this.$interactionSource, composer, iA, iA2, this.$$default);
        return Unit.a;
    }
}
