/*
 * Composable content for an AnimatedVisibility scope. It emits a Box whose modifier starts from
 * the FillElement in SizeKt.c and adds a pointer-input handler through
 * SuspendingPointerInputFilterKt.b. Field c chooses the handler singleton, and id 1 also adds a
 * rectangular background in the theme's X color. Each case checks the composer's slot value
 * against the Composer.Companion.a sentinel before passing its singleton to composer.E.
 */
package top.yukonga.miuix.kmp.utils;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import top.yukonga.miuix.kmp.theme.MiuixTheme;

public final class a implements Function3 {
    /**
     * Chooses the variant. 0 and 1 each have their own handler, and any other value uses a third
     * one with no background.
     */
    public final int c;

    public a(int i) {
        this.c = i;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Object empty = Composer.Companion.a;
        Unit unit = Unit.INSTANCE;
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scopeArg;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.c) {
            case 0: {
                // getClass() on the scope, and earlier on changedArg, only makes null arguments
                // throw a NullPointerException. Neither value changes what is drawn.
                animatedVisibilityScope.getClass();
                FillElement fillElement = SizeKt.c;
                // Reuse the remembered pointer input handler, storing it on first composition
                Object handler = composer.g();
                if (handler == empty) {
                    handler = ComposableSingletons$MiuixPopupUtilsKt$1.a;
                    composer.E(handler);
                }
                BoxKt.a(SuspendingPointerInputFilterKt.b(fillElement, unit, (PointerInputEventHandler) handler), composer, 0);
                return unit;
            }
            case 1: {
                animatedVisibilityScope.getClass();
                FillElement fillElement = SizeKt.c;
                Object handler = composer.g();
                if (handler == empty) {
                    handler = ComposableSingletons$MiuixPopupUtilsKt$lambda$66709562$1$1$1.a;
                    composer.E(handler);
                }
                // The theme color is read through the state's getValue during composition, so this
                // box follows changes to that color. The packed long a goes to BackgroundKt.b with
                // RectangleShapeKt.a.
                BoxKt.a(BackgroundKt.b(SuspendingPointerInputFilterKt.b(fillElement, unit, (PointerInputEventHandler) handler), ((Color) ((SnapshotMutableStateImpl) MiuixTheme.a(composer).X).getValue()).a, RectangleShapeKt.a), composer, 0);
                return unit;
            }
            // Any c other than 0 and 1 lands here.
            default: {
                animatedVisibilityScope.getClass();
                FillElement fillElement = SizeKt.c;
                Object handler = composer.g();
                if (handler == empty) {
                    handler = ComposableSingletons$MiuixPopupUtilsKt$2.a;
                    composer.E(handler);
                }
                BoxKt.a(SuspendingPointerInputFilterKt.b(fillElement, unit, (PointerInputEventHandler) handler), composer, 0);
                return unit;
            }
        }
    }
}
