/*
 * Reads the packed long as a Color in mode 0 and as a DpSize in every other mode, producing either
 * an optional ColorFilter or a Modifier.
 */
package app.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.unit.DpSize;

import kotlin.jvm.functions.Function0;

import top.yukonga.miuix.kmp.basic.IconKt;

public final class IconSizeSupplier implements Function0 {
    public final int mode;
    public final long packedSize;

    public IconSizeSupplier(int mode, long packedSize) {
        this.mode = mode;
        this.packedSize = packedSize;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Modifier ignored = IconKt.a;
                // Yields null when the value equals Color.h. Otherwise ColorFilter.Companion.a
                // builds a filter from the same long.
                return Color.c(this.packedSize, Color.h) ? null : ColorFilter.Companion.a(this.packedSize);
            default:
                // Both dimensions come from the one packed long, through DpSize.c and DpSize.b,
                // and are passed to PaddingKt.g together with Modifier.Companion.c.
                return PaddingKt.g(Modifier.Companion.c, DpSize.c(this.packedSize), DpSize.b(this.packedSize));
        }
    }
}
