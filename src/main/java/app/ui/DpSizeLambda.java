/*
 * Turns one dimension of the window size held in a MutableState into a Dp by dividing it by the
 * density: kind 0 reads the size's a field, and any other kind reads its b field. The state is
 * read on every invoke, so the result follows later changes to the window size.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

import top.yukonga.miuix.kmp.utils.WindowSize;

public final class DpSizeLambda implements Function0 {

    public final int kind;
    public final Density density;
    public final MutableState windowSizeState;

    public DpSizeLambda(Density density, MutableState windowSizeState, int kind) {
        this.kind = kind;
        this.density = density;
        this.windowSizeState = windowSizeState;
    }

    @Override
    public final Object invoke() {
        Density density;
        State windowSize;
        switch (this.kind) {

            case  0: {
                windowSize = this.windowSizeState;
                density = this.density;
                float dp = ((WindowSize) windowSize.getValue()).a;
                // For example, a value of 1080 at density 2.5 gives Dp 432.
                return new Dp(dp / density.getDensity());
            }

            default: {
                windowSize = this.windowSizeState;
                density = this.density;
                float dp = ((WindowSize) windowSize.getValue()).b;
                return new Dp(dp / density.getDensity());
            }
        }
    }
}
