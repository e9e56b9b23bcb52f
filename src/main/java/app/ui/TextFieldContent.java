/*
 * Captures every argument of a text-field layout call so it can be rerun later as a composable
 * lambda taking a Composer and an Integer. On invoke, it passes the captured slots in constructor
 * order to TextFieldKt.a, together with the supplied composer and freshly derived flag values,
 * then returns Unit. The constructor order, the field assignments and the call's argument order
 * must stay aligned. Many slots share the Function2 type, so a swap would still compile.
 */
package app.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldContent implements Function2 {
    public final ComposableLambdaImpl $container;
    public final Function2 $leadingIcon;
    public final Function3 $labelContent;
    public final Function2 $suffix;
    /**
     * $$changed and $$dirty hold the flag words from the original call, and they are never passed
     * on without going through updateChangedFlags.
     */
    public final int $$changed;
    public final int $$dirty;
    public final Function2 $trailingIcon;
    public final Function2 $prefix;
    public final Function2 $supportingText;
    public final Function2 $placeholder;
    public final FloatProducer $labelFloat;
    public final TextFieldLabelPosition.Attached $labelPosition;
    public final boolean $enabled;
    public final Function2 $textField;
    public final PaddingValues $paddingValues;

    public TextFieldContent(Function2 function2, Function2 function22, Function3 function3, Function2 function23, Function2 function24, Function2 function25, Function2 function26, boolean z, TextFieldLabelPosition.Attached attached, FloatProducer floatProducer, ComposableLambdaImpl composableLambdaImpl, Function2 function27, PaddingValues paddingValues, int i, int i2) {
        this.$leadingIcon = function2;
        this.$trailingIcon = function22;
        this.$labelContent = function3;
        this.$prefix = function23;
        this.$suffix = function24;
        this.$supportingText = function25;
        this.$placeholder = function26;
        this.$enabled = z;
        this.$labelPosition = attached;
        this.$labelFloat = floatProducer;
        this.$container = composableLambdaImpl;
        this.$textField = function27;
        this.$paddingValues = paddingValues;
        this.$$changed = i;
        this.$$dirty = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before the update, so a stored value of 6 is passed in as 7. $$dirty
        // goes through updateChangedFlags with no bit forced.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty);
        TextFieldKt.a(this.$leadingIcon, this.$trailingIcon, this.$labelContent, this.$prefix, this.$suffix, this.$supportingText, this.$placeholder, this.$enabled, this.$labelPosition, this.$labelFloat, this.$container, this.$textField, this.$paddingValues, composer, a, a2);
        return Unit.INSTANCE;
    }
}
