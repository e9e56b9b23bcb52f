/*
 * Captures the arguments of one material3 composable call and replays that call when invoked with
 * a Composer and an Integer, the shape of a restart lambda. Each constructor sets kind and fills
 * the shared slots first, second, third, fourth, content and flag in its own order. invoke casts
 * the slots back according to kind, so a slot's meaning depends entirely on which constructor
 * built the instance. Every branch passes flag through unchanged and rebuilds the change flags
 * from changedFlags.
 */
package app.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeRecomposeAdapter implements Function2 {
    public final int kind;
    /**
     * Slots first to fourth hold different types per kind, so read them only inside the branch
     * that matches kind.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    /**
     * Typed as Function2, but kinds 0, 2 and 3 store a ComposableLambdaImpl here and cast it back
     * in invoke.
     */
    public final Function2 content;
    public final Object fourth;
    /**
     * Change flags captured at construction; invoke always sets bit 0 before passing them to
     * updateChangedFlags.
     */
    public final int changedFlags;

    /**
     * Kind 2 holds a modifier, slider state, flag, interaction source and two composable lambdas,
     * and is replayed through SliderKt.d.
     */
    public ComposeRecomposeAdapter(Modifier first, SliderState second, boolean flag, MutableInteractionSource third,
            ComposableLambdaImpl content, ComposableLambdaImpl fourth, int changedFlags) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.content = content;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1 holds a modifier, a Function0, flag, shape, colors and content, and is replayed
     * through IconButtonKt.b.
     */
    public ComposeRecomposeAdapter(Modifier first, Function0 second, boolean flag, Shape third, IconButtonColors fourth,
            Function2 content, int changedFlags) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * In kind 0 the CoroutineScope goes into third and the MutableState into fourth; the call is
     * replayed through BasicTooltipKt.b.
     */
    public ComposeRecomposeAdapter(PopupPositionProvider first, TooltipState second, CoroutineScope third, boolean flag,
            MutableState fourth, ComposableLambdaImpl content, int changedFlags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 3 is handled by the default branch. content holds the first composable lambda and
     * fourth the second, with TooltipState and Modifier between them; the call is replayed through
     * TooltipKt.b.
     */
    public ComposeRecomposeAdapter(PopupPositionProvider first, ComposableLambdaImpl content, TooltipState second,
            Modifier third, boolean flag, ComposableLambdaImpl fourth, int changedFlags) {
        this.kind = 3;
        this.first = first;
        this.content = content;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Any kind other than 0, 1 or 2 reaches the default branch, which assumes the kind 3 slot
        // layout.
        switch (this.kind) {
            case 0: {
                PopupPositionProvider provider = (PopupPositionProvider) this.first;
                TooltipState tooltipState = (TooltipState) this.second;
                CoroutineScope scope = (CoroutineScope) this.third;
                MutableState state = (MutableState) this.fourth;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // changedFlags | 1 sets the lowest bit, so an original value of 6 becomes 7 before
                // updateChangedFlags. The Integer argument is only null-checked by getClass() and
                // is otherwise unused.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BasicTooltipKt.b(provider, tooltipState, scope, this.flag, state, composableLambdaImpl, composer, updatedFlags);
                return unit;
            }
            case 1: {
                Modifier m = (Modifier) this.first;
                Function0 k = (Function0) this.second;
                Shape m2 = (Shape) this.third;
                IconButtonColors o2 = (IconButtonColors) this.fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Arguments go out in the kind 1 constructor's parameter order, so reordering the
                // slots means changing this call too.
                IconButtonKt.b(m, k, this.flag, m2, o2, this.content, composer, updatedFlags);
                return unit;
            }
            case 2: {
                Modifier modifier = (Modifier) this.first;
                SliderState sliderState = (SliderState) this.second;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.third;
                ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) this.content;
                ComposableLambdaImpl composableLambdaImpl3 = (ComposableLambdaImpl) this.fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The two composable lambdas are passed content first, then fourth, matching the
                // kind 2 constructor.
                SliderKt.d(modifier, sliderState, this.flag, mutableInteractionSource, composableLambdaImpl2, composableLambdaImpl3, composer, updatedFlags);
                return unit;
            }
            default: {
                PopupPositionProvider a2 = (PopupPositionProvider) this.first;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.content;
                TooltipState a3 = (TooltipState) this.second;
                Modifier a4 = (Modifier) this.third;
                ComposableLambdaImpl composableLambdaImpl4 = (ComposableLambdaImpl) this.fourth;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The popup provider and content lead here, following the kind 3 constructor's
                // parameter order rather than slot order.
                TooltipKt.b(a2, composableLambdaImpl, a3, a4, this.flag, composableLambdaImpl4, composer2, updatedFlags);
                return unit;
            }
        }
    }
}
