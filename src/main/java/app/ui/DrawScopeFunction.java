/*
 * value goes in as the first argument of the chosen MainScreenKt function and the DrawScope as the
 * second, and that function's result is returned unchanged.
 */
package app.ui;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.belvaro.gj.MainScreenKt;

import kotlin.jvm.functions.Function1;

// Draws into a DrawScope with one of several MainScreen drawing functions, chosen by variant.
public final class DrawScopeFunction implements Function1 {
    public final int variant;
    /**
     * Passed unchanged to whichever drawing function variant selects.
     */
    public final float value;

    public DrawScopeFunction(int i, float f) {
        this.variant = i;
        this.value = f;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawWithContent = (DrawScope) obj;
        switch (this.variant) {
            case 0:
                return MainScreenKt.drawWithAlpha(this.value, drawWithContent);
            case 1:
                return MainScreenKt.drawWithProgress(this.value, drawWithContent);
            case 2:
                return MainScreenKt.drawWithOffset(this.value, drawWithContent);
            // Any variant other than 0, 1 or 2 draws with drawWithScale.
            default:
                return MainScreenKt.drawWithScale(this.value, drawWithContent);
        }
    }
}
