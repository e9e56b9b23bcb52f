/*
 * Callback that ignores the Offset it receives and passes a new
 * SuperBottomSheetKt$DragHandleArea$2$1$1$1, built only from null arguments, to BuildersKt.c
 * before returning Unit.
 */
package top.yukonga.miuix.kmp.extra;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class a implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Offset offset = (Offset) obj;
        BuildersKt.c(null, null, new SuperBottomSheetKt$DragHandleArea$2$1$1$1(null, null, null, null, null, null, null), 3);
        return Unit.INSTANCE;
    }
}
