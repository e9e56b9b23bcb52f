/*
 * Lambda that re-runs one of three composables with arguments captured at construction. Kinds 0
 * and 1 come from the second constructor and call SliderDefaults.g or SliderDefaults.c with a
 * RangeSliderState, colors, two content functions and two floats. Kind 2 comes from the first
 * constructor and calls ListPopupKt.a with a MutableState, a PopupPositionProvider, a callback, a
 * Dp and composable content. The kinds share fields, so each field's runtime type depends on the
 * constructor used, and invoke casts the fields back accordingly.
 */
package app.ui;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import top.yukonga.miuix.kmp.basic.ListPopupKt;
import top.yukonga.miuix.kmp.basic.PopupPositionProvider;

public final class SliderPopupLambda implements Function2 {
    /**
     * The popup constructor fixes this at 2. The slider constructor takes it as a parameter, where
     * 0 selects g and 1 selects c.
     */
    public final int kind;
    /**
     * Holds SliderDefaults in kinds 0 and 1 and the popup MutableState in kind 2.
     */
    public final Object target;
    /**
     * Holds a RangeSliderState in kinds 0 and 1 and a PopupPositionProvider in kind 2.
     */
    public final Object state;
    public final Modifier modifier;
    public final boolean isEnabled;
    /**
     * Holds SliderColors in the slider kinds and the Function0 action in the popup kind.
     */
    public final Object onAction;
    /**
     * Holds a Function2 in the slider kinds and a Dp in the popup kind.
     */
    public final Object content;
    public final Function3 slotContent;
    /**
     * widthValue and heightValue keep each target call's argument order: in kind 2, widthValue
     * comes before the action and heightValue comes after the Dp.
     */
    public final float widthValue;
    public final float heightValue;
    public final int changed;

    /**
     * Despite the parameter names, content carries a Dp and state carries the position provider;
     * both go straight to ListPopupKt.a in kind 2.
     */
    public SliderPopupLambda(MutableState popupState, Modifier modifier, PopupPositionProvider state, boolean isEnabled, float widthValue, Function0 onAction, Dp content, float heightValue, ComposableLambdaImpl slotContent, int changed) {
        kind = 2;
        target = popupState;
        this.modifier = modifier;
        this.state = state;
        this.isEnabled = isEnabled;
        this.widthValue = widthValue;
        this.onAction = onAction;
        this.content = content;
        this.heightValue = heightValue;
        this.slotContent = slotContent;
        this.changed = changed;
    }

    public SliderPopupLambda(SliderDefaults defaults, RangeSliderState sliderState, Modifier modifier, boolean isEnabled, SliderColors colors, Function2 content, Function3 slotContent, float widthValue, float heightValue, int changed, int kind) {
        this.kind = kind;
        target = defaults;
        this.state = sliderState;
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.onAction = colors;
        this.content = content;
        this.slotContent = slotContent;
        this.widthValue = widthValue;
        this.heightValue = heightValue;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit result;
        switch (this.kind) {
            case 0 -> {
                SliderDefaults defaults = (SliderDefaults) this.target;
                RangeSliderState sliderState = (RangeSliderState) this.state;
                SliderColors colors = (SliderColors) this.onAction;
                Function2 contentFunction = (Function2) this.content;
                Composer composer = (Composer) composerArg;
                // The stored changed bits get bit 0 forced on, so 4 becomes 5, before normalizing;
                // the changedArg passed in by the caller is not read.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                defaults.g(sliderState, modifier, isEnabled, colors, contentFunction, slotContent, widthValue, heightValue, composer, updatedChanged);
                result = Unit.INSTANCE;
            }
            case 1 -> {
                SliderDefaults defaults = (SliderDefaults) this.target;
                RangeSliderState sliderState = (RangeSliderState) this.state;
                SliderColors colors = (SliderColors) this.onAction;
                Function2 contentFunction = (Function2) this.content;
                Composer composer = (Composer) composerArg;
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                defaults.c(sliderState, modifier, isEnabled, colors, contentFunction, slotContent, widthValue, heightValue, composer, updatedChanged);
                result = Unit.INSTANCE;
            }
            default -> {
                MutableState popupState = (MutableState) this.target;
                PopupPositionProvider provider = (PopupPositionProvider) this.state;
                Function0 action = (Function0) this.onAction;
                Dp dp = (Dp) this.content;
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.slotContent;
                Composer composer = (Composer) composerArg;
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ListPopupKt.a(popupState, modifier, provider, isEnabled, widthValue, action, dp, heightValue, lambda, composer, updatedChanged);
                result = Unit.INSTANCE;
            }
        }

        return result;
    }
}
