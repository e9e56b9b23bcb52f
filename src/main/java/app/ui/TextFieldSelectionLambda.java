/*
 * Serves three callbacks tied to one TextFieldSelectionManager, chosen by kind. Kind 0 builds an
 * onDispose object from the manager, kind 1 calls x on the manager and returns Unit, and any other
 * kind computes a Rect from the manager's m() relative to the given layout coordinates.
 */
package app.ui;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$lambda$33$lambda$32$$inlined$onDispose$1;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RectKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldSelectionLambda implements Function1 {
    public final int kind;
    public final TextFieldSelectionManager manager;

    public TextFieldSelectionLambda(TextFieldSelectionManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object object) {
        Rect rect;
        int kind = this.kind;
        TextFieldSelectionManager textFieldSelectionManager = this.manager;
        switch (kind) {
            case 0: {
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) object;
                // Builds a new object on every call, each bound to the same manager.
                return new CoreTextFieldKt$CoreTextField$lambda$33$lambda$32$$inlined$onDispose$1(textFieldSelectionManager);
            }
            case 1: {
                Offset offset = (Offset) object;
                textFieldSelectionManager.x();
                return Unit.INSTANCE;
            }
            default: {
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) object;
                // m() is called before the coordinates are checked, so it runs even when the
                // result is Rect.e or the null path is taken.
                rect = textFieldSelectionManager.m();
                LegacyTextFieldState legacyTextFieldState = textFieldSelectionManager.d;
                Rect result = null;
                LayoutCoordinates fieldCoordinates;
                // Field coordinates come from c() on the manager's d state; a null d and a null
                // c() result take the same path.
                if (legacyTextFieldState != null) {
                    fieldCoordinates = legacyTextFieldState.c();
                } else {
                    fieldCoordinates = null;
                }
                if (fieldCoordinates != null) {
                    // Both coordinate objects must pass e(); otherwise Rect.e is returned and no
                    // mapping happens.
                    if (fieldCoordinates.e() && layoutCoordinates.e()) {
                        // The rect's e() value goes through x on the given coordinates with
                        // LayoutCoordinatesKt.c of the field coordinates, and RectKt.a pairs the
                        // mapped result with the rect's d().
                        long topLeft = rect.e();
                        result = RectKt.a(layoutCoordinates.x(LayoutCoordinatesKt.c(fieldCoordinates), topLeft), rect.d());
                    } else {
                        result = Rect.e;
                    }
                } else {
                    // With no field coordinates, the failure path runs with the message "Required
                    // value was null.".
                    InlineClassHelperKt.d("Required value was null.");
                    FunctionDispatcher.throwKotlinNothing();
                }
                return result;
            }
        }
    }
}
