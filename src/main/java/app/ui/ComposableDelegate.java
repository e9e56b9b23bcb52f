/*
 * Packs one of five composable calls into a Function2 taking a Composer and a change value, so the
 * call can be stored and run later. The constructor used fixes kind. invoke casts the four generic
 * slots back to the types that kind's call needs, so each slot means something different per kind.
 * The change argument is ignored; the stored flags, with bit 1 set, go through
 * RecomposeScopeImplKt.a instead.
 */
package app.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import com.kyant.backdrop.Backdrop;
import com.kyant.backdrop.catalog.components.LiquidBottomTabKt;
import com.kyant.backdrop.catalog.components.LiquidToggleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import top.yukonga.miuix.kmp.utils.MiuixPopupUtils;

public final class ComposableDelegate implements Function2 {
    /**
     * 0 calls BasicTooltipKt.a, 1 the stored ComposableLambdaImpl's k, 2 LiquidBottomTabKt.a, 3
     * LiquidToggleKt.a, and any other value MiuixPopupUtils.Companion.e.
     */
    public final int kind;
    public final Object provider;
    public final Object content;
    public final Object arg1;
    public final Object arg2;
    public final int flags;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Example: flags 6 become 7 before the RecomposeScopeImplKt.a call.
        int updatedFlags = RecomposeScopeImplKt.a(this.flags | 1);
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            default: {
                ((MiuixPopupUtils.Companion)this.provider).e((MutableState)this.content, (Function0)this.arg1, (Function2)this.arg2, (Composer)composer, updatedFlags);
                return unit;
            }
            case 3: {
                LiquidToggleKt.a((Function0)this.provider, (Function1)this.content, (Backdrop)this.arg1, (Modifier)this.arg2, (Composer)composer, updatedFlags);
                return unit;
            }
            case 1: {
                ((ComposableLambdaImpl)this.content).k(this.provider, this.arg1, this.arg2, (Composer)composer, RecomposeScopeImplKt.a(this.flags) | 1);
                return unit;
            }
            case 0: {
                // arg2 comes before arg1 in this call, matching the first constructor, which
                // stores its TooltipState in arg2 and its second lambda in arg1.
                BasicTooltipKt.a((PopupPositionProvider)this.provider, (ComposableLambdaImpl)this.content, (TooltipState)this.arg2, (ComposableLambdaImpl)this.arg1, (Composer)composer, updatedFlags);
                return unit;
            }
            case 2: {
                // There is no return in this case, so control falls out of the switch to the
                // shared Unit return.
                LiquidBottomTabKt.a((RowScope)this.provider, (Function0)this.arg1, (Modifier)this.arg2, (ComposableLambdaImpl)this.content, (Composer)composer, updatedFlags);
            }
        }
        return unit;
    }

    public ComposableDelegate(PopupPositionProvider provider, ComposableLambdaImpl content, TooltipState arg2, ComposableLambdaImpl arg1, int flags) {
        this.kind = 0;
        this.provider = provider;
        this.content = content;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.flags = flags;
    }

    public ComposableDelegate(ComposableLambdaImpl content, Object provider, Object arg1, Object arg2, int flags) {
        this.kind = 1;
        this.content = content;
        this.provider = provider;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flags = flags;
    }

    public ComposableDelegate(RowScope provider, Function0 arg1, Modifier arg2, ComposableLambdaImpl content, int flags) {
        this.kind = 2;
        this.provider = provider;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.content = content;
        this.flags = flags;
    }

    /**
     * Lets the caller pick kind. The slot objects must have the types that kind's branch casts
     * them to, or invoke throws ClassCastException.
     */
    public ComposableDelegate(Object provider, Object content, Object arg1, Object arg2, int flags, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.content = content;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flags = flags;
    }
}
