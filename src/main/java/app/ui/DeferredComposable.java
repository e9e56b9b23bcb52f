/*
 * Packs seven different deferred UI calls into one Function2, chosen by kind, and each replays a
 * stored call with the Composer handed to invoke. Five untyped slots hold the arguments, and each
 * case casts them back to the types it needs. Because of that, the slot each constructor fills
 * must match the slot its case reads. The generic constructor serves any kind, while the two typed
 * ones fix kind 3 and kind 6. Every case returns Unit except case 5, which returns whatever
 * MainScreenKt.pluginCardRestart returns.
 */
package app.ui;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import com.kyant.backdrop.Backdrop;
import com.kyant.backdrop.backdrops.LayerBackdrop;
import com.kyant.backdrop.catalog.components.LiquidBottomTabsKt;
import com.kyant.backdrop.catalog.components.LiquidSliderKt;
import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.PluginInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

public final class DeferredComposable implements Function2 {
    /**
     * Kinds 0 to 5 pick their own cases; 6 and every other value reach the transition call in the
     * default branch.
     */
    public final int kind;
    public final Object field0;
    public final Object field1;
    public final Object field2;
    public final Object field3;
    public final Object field4;
    public final int flags;

    /**
     * Fills the slots out of argument order: obj0 goes to field0, obj1 to field2, obj2 to field3,
     * obj3 to field1 and obj4 to field4. For kind 1, a call with (label, colors, modifier,
     * actionContent, action) therefore lands exactly where case 1 reads those values.
     */
    public DeferredComposable(Object obj0, Object obj1, Object obj2, Object obj3, Object obj4, int flags, int kind) {
        this.kind = kind;
        this.field0 = obj0;
        this.field2 = obj1;
        this.field3 = obj2;
        this.field1 = obj3;
        this.field4 = obj4;
        this.flags = flags;
    }

    /**
     * Fixes kind 3 and puts each argument in the slot case 3 reads: onToggle in field2, onClick in
     * field3, backdrop in field1, modifier in field4 and content in field0.
     */
    public DeferredComposable(Function0 onToggle, Function1 onClick, Backdrop backdrop, Modifier modifier, ComposableLambdaImpl content, int flags) {
        this.kind = 3;
        this.field2 = onToggle;
        this.field3 = onClick;
        this.field1 = backdrop;
        this.field4 = modifier;
        this.field0 = content;
        this.flags = flags;
    }

    /**
     * Fixes kind 6, which invoke handles in its default branch. The two state values stay untyped
     * because they are passed on as they are.
     */
    public DeferredComposable(Transition transition, Transition.TransitionAnimationState animation, Object targetState, Object initialState, FiniteAnimationSpec animationSpec, int flags) {
        this.kind = 6;
        this.field0 = transition;
        this.field1 = animation;
        this.field2 = targetState;
        this.field3 = initialState;
        this.field4 = animationSpec;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        int kind = this.kind;
        // The slot locals carry the names of the transition case only; every other case reuses
        // them under its own types.
        Object initialState = this.field3;
        Object targetState = this.field2;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        Object animationSpec = this.field4;
        Object animation = this.field1;
        Object transition = this.field0;
        switch (kind) {
            case 0:
                ComposableLambdaImpl content = (ComposableLambdaImpl) transition;
                Composer composer = (Composer) obj0;
                ((Integer) obj1).intValue();
                // Kind 0 calls the stored lambda with the other four slots in the order field2,
                // field3, field1, field4, which with the generic constructor is obj1, obj2, obj3,
                // obj4. Here the lowest bit is set after updateChangedFlags, where the other cases
                // set it before.
                content.invoke(this.field2, this.field3, this.field1, this.field4, composer, RecomposeScopeImplKt.updateChangedFlags(flags) | 1);
                return unit;
            case 1:
                String label = (String) transition;
                ContextMenuColors colors = (ContextMenuColors) targetState;
                Modifier modifier = (Modifier) initialState;
                Function3 actionContent = (Function3) animation;
                Function0 action = (Function0) animationSpec;
                Composer composer1 = (Composer) obj0;
                ((Integer) obj1).intValue();
                // As in the other Unit cases, the Integer given to invoke is only cast and
                // unboxed. The call receives the stored flags with the lowest bit set, run through
                // updateChangedFlags.
                ContextMenuUi_androidKt.c(label, colors, modifier, actionContent, action, composer1, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 2:
                Painter painter = (Painter) transition;
                String contentDescription = (String) targetState;
                Modifier modifier1 = (Modifier) initialState;
                ContentScale contentScale = (ContentScale) animation;
                ColorFilter colorFilter = (ColorFilter) animationSpec;
                Composer composer2 = (Composer) obj0;
                ((Integer) obj1).intValue();
                ImageKt.a(painter, contentDescription, modifier1, contentScale, colorFilter, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 3:
                Function0 onToggle = (Function0) targetState;
                Function1 onClick = (Function1) initialState;
                Backdrop backdrop = (Backdrop) animation;
                Modifier modifier2 = (Modifier) animationSpec;
                ComposableLambdaImpl content1 = (ComposableLambdaImpl) transition;
                Composer composer3 = (Composer) obj0;
                ((Integer) obj1).intValue();
                LiquidBottomTabsKt.a(onToggle, onClick, backdrop, modifier2, content1, composer3, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 4:
                Function0 value = (Function0) transition;
                Function1 onValueChange = (Function1) targetState;
                ClosedFloatingPointRange valueRange = (ClosedFloatingPointRange) initialState;
                Backdrop backdrop1 = (Backdrop) animation;
                Modifier modifier3 = (Modifier) animationSpec;
                Composer composer4 = (Composer) obj0;
                ((Integer) obj1).intValue();
                LiquidSliderKt.a(value, onValueChange, valueRange, backdrop1, modifier3, composer4, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 5:
                PluginInfo plugin = (PluginInfo) transition;
                LayerBackdrop backdrop2 = (LayerBackdrop) targetState;
                Function0 onEditTitle = (Function0) initialState;
                Function0 onPluginClick = (Function0) animation;
                Function0 onEnterPlugin = (Function0) animationSpec;
                Composer composer5 = (Composer) obj0;
                int changed = ((Integer) obj1).intValue();
                // Kind 5 is the only case that forwards invoke's own Integer. It passes that value
                // together with the raw stored flags and returns the callee's result instead of
                // Unit.
                return MainScreenKt.pluginCardRestart(plugin, backdrop2, onEditTitle, onPluginClick, onEnterPlugin, this.flags, composer5, changed);
            // Reached for kind 6 and any kind not listed above. The casts throw ClassCastException
            // if the slots were filled for a different case.
            default:
                Transition transition1 = (Transition) transition;
                Transition.TransitionAnimationState animation1 = (Transition.TransitionAnimationState) animation;
                FiniteAnimationSpec animationSpec1 = (FiniteAnimationSpec) animationSpec;
                Composer composer6 = (Composer) obj0;
                ((Integer) obj1).intValue();
                // The two state values are read straight from field2 and field3 with no cast,
                // rather than through the typed locals.
                TransitionKt.a(transition1, animation1, this.field2, this.field3, animationSpec1, composer6, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
        }
    }
}
