/*
 * No-argument callback that passes a new SuperBottomSheetKt$DragHandleArea$2$1$2$1, built from
 * null, false and zero arguments, to BuildersKt.c and returns Unit.
 */
package top.yukonga.miuix.kmp.extra;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class b implements Function0 {
    @Override
    public final Object invoke() {
        BuildersKt.c(null, null, new SuperBottomSheetKt$DragHandleArea$2$1$2$1(null, null, null, null, null, false, null, 0.0f, null, null, null, null), 3);
        return Unit.INSTANCE;
    }
}
