/*
 * Gathers thirty single-argument callbacks behind one Function1, with kind choosing the body. Five
 * do nothing and return Unit, two build backdrop effects inline, and one sets a semantics
 * property. The remaining twenty-two forward the argument to MainScreenKt functions and return
 * their results. invoke casts the argument to the type its branch needs, so a kind paired with the
 * wrong argument type fails with a ClassCastException.
 */
package app.ui;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.kyant.backdrop.BackdropEffectScope;
import com.kyant.backdrop.effects.BlurKt;
import com.kyant.backdrop.effects.ColorFilterKt;
import com.kyant.backdrop.effects.LensKt;
import com.belvaro.gj.MainScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScopeActionLambda implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public ScopeActionLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // No-op callback.
                return unit;
            case 1:
                return unit;
            // Kinds 2 and 4 run the same three steps, ColorFilterKt.a, BlurKt.a and then LensKt.a,
            // and differ only in the values passed through y1. Here those values are 8 for the
            // blur and 24 and 24 for the lens; kind 4 uses 16, then 12 and 24.
            case 2: {
                BackdropEffectScope backdropEffectScope = (BackdropEffectScope) obj;
                ColorFilterKt.a(backdropEffectScope);
                BlurKt.a(backdropEffectScope, backdropEffectScope.y1(8.0f));
                LensKt.a(backdropEffectScope, backdropEffectScope.y1(24.0f), backdropEffectScope.y1(24.0f), 12);
                return unit;
            }
            case 3:
                return unit;
            case 4: {
                BackdropEffectScope backdropEffectScope = (BackdropEffectScope) obj;
                ColorFilterKt.a(backdropEffectScope);
                BlurKt.a(backdropEffectScope, backdropEffectScope.y1(16.0f));
                LensKt.a(backdropEffectScope, backdropEffectScope.y1(12.0f), backdropEffectScope.y1(24.0f), 12);
                return unit;
            }
            case 5: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.f(semanticsPropertyReceiver, 2);
                return unit;
            }
            case 6:
                return unit;
            case 7:
                return unit;
            // From kind 8 on, the cast argument is forwarded and MainScreenKt's return value is
            // returned as is, so these results need not be Unit. A null argument passes through
            // the cast unchanged.
            case 8:
                return MainScreenKt.onTextChange((String) obj);
            case 9:
                return MainScreenKt.onTextSubmit((String) obj);
            case 10:
                // The cast is to Integer, so a boxed Long or other Number given for this kind
                // throws a ClassCastException.
                return MainScreenKt.onIndexChange((Integer) obj);
            case 11:
                return MainScreenKt.drawContentOverlay((ContentDrawScope) obj);
            case 12:
                return MainScreenKt.onIndexSelect((Integer) obj);
            case 13:
                return MainScreenKt.onTabSelect((Integer) obj);
            case 14:
                return MainScreenKt.onTextSelect((String) obj);
            case 15:
                return MainScreenKt.applyBackdropEffect((BackdropEffectScope) obj);
            case 16:
                return MainScreenKt.drawDivider((DrawScope) obj);
            case 17:
                return MainScreenKt.onTextInput((String) obj);
            case 18:
                return MainScreenKt.onTextConfirm((String) obj);
            case 19:
                return MainScreenKt.onOptionSelect((Integer) obj);
            case 20:
                return MainScreenKt.onTextUpdate((String) obj);
            case 21:
                return MainScreenKt.onTextEntered((String) obj);
            case 22:
                return MainScreenKt.applyPanelBackdrop((BackdropEffectScope) obj);
            case 23:
                return MainScreenKt.drawBackground((DrawScope) obj);
            case 24:
                return MainScreenKt.onTimeChange((Long) obj);
            case 25:
                return MainScreenKt.onTextPicked((String) obj);
            case 26:
                return MainScreenKt.onTextApply((String) obj);
            case 27:
                return MainScreenKt.onTimeSelect((Long) obj);
            case 28:
                return MainScreenKt.applyDialogBackdrop((BackdropEffectScope) obj);
            // Every kind above 28 or below 0 reaches drawIndicator, so only 0 to 29 name a body on
            // purpose.
            default:
                return MainScreenKt.drawIndicator((DrawScope) obj);
        }
    }
}
