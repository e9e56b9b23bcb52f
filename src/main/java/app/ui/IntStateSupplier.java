/*
 * Wraps a MutableIntState as a no-argument supplier whose read path depends on kind.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;

import com.belvaro.gj.GlassBottomBarKt;
import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import kotlin.jvm.functions.Function0;

public final class IntStateSupplier implements Function0 {
    public final int kind;
    public final MutableIntState state;

    public IntStateSupplier(int kind, MutableIntState mutableIntState) {
        this.kind = kind;
        this.state = mutableIntState;
    }

    @Override
    public final Object invoke() {
        int value;
        int kind = this.kind;
        MutableIntState mutableIntState = this.state;
        switch (kind) {
            case 0:
                value = GlassBottomBarKt.readIntState(mutableIntState);
                // Kinds 0 and 1 box the int themselves. Kinds 2 and 3 return whatever object their
                // helper returns, unchanged.
                return Integer.valueOf(value);
            case 1:
                value = mutableIntState.e();
                return Integer.valueOf(value);
            case 2:
                return MainScreenKt.readIntState(mutableIntState);
            default:
                // Any kind of 3 or more, or below 0, reads through MiuixScreenKt.
                return MiuixScreenKt.readIntState(mutableIntState);
        }
    }
}
