/*
 * Acts on one captured MutableState as a no-argument function, with kind selecting the action.
 * Kinds 0 to 19 each pass the state to the matching MiuixScreenKt stateLambda function and return
 * its result. Kind 20 returns the stored LayoutCoordinates and treats a null value as an error.
 * Kinds 22 to 24 store false. Any kind not listed, negative ones included, reads TooltipKt.a and
 * returns the stored value cast to LayoutCoordinates.
 */
package app.ui;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.IntSize;

import com.belvaro.gj.MiuixScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateReader implements Function0 {
    public final int kind;
    public final MutableState state;

    /**
     * The state comes first and the kind second, the reverse of the field order.
     */
    public StateReader(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        MutableState mutableState = this.state;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                return MiuixScreenKt.stateLambda0(mutableState);
            case 1:
                return MiuixScreenKt.stateLambda1(mutableState);
            case 2:
                return MiuixScreenKt.stateLambda2(mutableState);
            case 3:
                return MiuixScreenKt.stateLambda3(mutableState);
            case 4:
                return MiuixScreenKt.stateLambda4(mutableState);
            case 5:
                return MiuixScreenKt.stateLambda5(mutableState);
            case 6:
                return MiuixScreenKt.stateLambda6(mutableState);
            case 7:
                return MiuixScreenKt.stateLambda7(mutableState);
            case 8:
                return MiuixScreenKt.stateLambda8(mutableState);
            case 9:
                return MiuixScreenKt.stateLambda9(mutableState);
            case 10:
                return MiuixScreenKt.stateLambda10(mutableState);
            case 11:
                return MiuixScreenKt.stateLambda11(mutableState);
            case 12:
                return MiuixScreenKt.stateLambda12(mutableState);
            case 13:
                return MiuixScreenKt.stateLambda13(mutableState);
            case 14:
                return MiuixScreenKt.stateLambda14(mutableState);
            case 15:
                return MiuixScreenKt.stateLambda15(mutableState);
            case 16:
                return MiuixScreenKt.stateLambda16(mutableState);
            case 17:
                return MiuixScreenKt.stateLambda17(mutableState);
            case 18:
                return MiuixScreenKt.stateLambda18(mutableState);
            case 19:
                return MiuixScreenKt.stateLambda19(mutableState);
            case 20:
                // On null, kind 20 calls InlineClassHelperKt.d with a message and then
                // ErrorHelper.fail(). The trailing return null is reached only if both of those
                // return normally.
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) mutableState.getValue();
                if (layoutCoordinates != null) {
                    return layoutCoordinates;
                }
                InlineClassHelperKt.d("Required value was null.");
                ErrorHelper.fail();
                return null;
            case 21:
                long size = ((IntSize) mutableState.getValue()).a;
                throw null;
            case 22:
                // Kinds 22, 23 and 24 behave identically. Each stores Boolean.FALSE whatever the
                // current value is, so repeated calls have the same effect as one.
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 23:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 24:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            default:
                PaddingValuesImpl padding = TooltipKt.a;
                // Unlike kind 20 there is no null check: the cast lets null through, so an unset
                // state returns null here.
                return (LayoutCoordinates) mutableState.getValue();
        }
    }
}
