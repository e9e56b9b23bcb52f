/*
 * Composable scrim for a dialog's AnimatedVisibility scope. It emits a Box built on SizeKt.c, with
 * a pointer-input handler and a rectangular background. The background starts as the theme's X
 * color. When the DialogState's i state holds a non-null inner state, the inner state's number,
 * clamped, is multiplied by Color.d(color), and that product goes with the color to Color.b. Both
 * states are read on each composition, so the background follows their changes.
 */
package top.yukonga.miuix.kmp.utils;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;

import top.yukonga.miuix.kmp.theme.MiuixTheme;

public final class b implements Function3 {
    /**
     * Dialog state whose i field is read on every invocation to find the optional inner state.
     */
    public final MiuixPopupUtils.DialogState c;

    public b(MiuixPopupUtils.DialogState c) {
        this.c = c;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scopeArg;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        animatedVisibilityScope.getClass();
        long color = ((Color) ((SnapshotMutableStateImpl) MiuixTheme.a(composer).X).getValue()).a;
        // The outer state holds either another state or null. Null keeps the theme color
        // unchanged.
        State progressState = (MutableState) ((SnapshotMutableStateImpl) this.c.i).getValue();
        if (progressState != null) {
            // The state's value is clamped to [0, 1] before it is applied to the color
            color = Color.b(RangesKt.coerceIn(((Number) progressState.getValue()).floatValue(), 0.0f, 1.0f) * Color.d(color), color);
        }
        FillElement fillElement = SizeKt.c;
        // The handler singleton is handed to composer.E only when the slot value equals the
        // Composer.Companion.a sentinel.
        Object remembered = composer.g();
        if (remembered == Composer.Companion.a) {
            remembered = MiuixPopupUtils$Companion$DialogEntry$3$1$1.a;
            composer.E(remembered);
        }
        Modifier modifier = SuspendingPointerInputFilterKt.b(fillElement, Unit.INSTANCE, (PointerInputEventHandler) remembered);
        Shape shape = RectangleShapeKt.a;
        Unit unit = Unit.INSTANCE;
        BoxKt.a(BackgroundKt.b(modifier, color, shape), composer, 0);
        return unit;
    }
}
