package com.belvaro.gj

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$PerformanceScreenKt` {

    val selectBrandIcon: Function2<Composer, Int, Unit> =
        ComposableLambdaImpl(1104754965, ::drawSelectBrandIcon, false) as Function2<Composer, Int, Unit>

    private fun drawSelectBrandIcon(composer: Composer, changed: Int) {
        if (composer.C(changed and 1, (changed and 3) != 2)) {
            // Reuses the back arrow vector from ArrowBackKt.a() with the description 选择其他品牌
            // (choose another brand) and accentColor() as tint. It looks like backIcon except for
            // the color.
            IconKt.b(
                ArrowBackKt.a(),
                "选择其他品牌",
                null,
                PerformanceScreenKt.accentColor(),
                composer,
                3120,
                4,
            )
        } else {
            composer.u()
        }
    }

    val revokeAuthText: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdaImpl(-1887846016, ::drawRevokeAuthText, false) as Function3<RowScope, Composer, Int, Unit>

    private fun drawRevokeAuthText(scope: RowScope, composer: Composer, changed: Int) {
        // Changed 16 fails this test and skips the label; changed 0 or 17 draws it.
        if (composer.C(changed and 1, (changed and 0x11) != 16)) {
            val fontSize = TextUnitKt.c(12)
            // 去授权 (go authorize) is 12 in a fixed color literal, not accentColor(), so changing
            // the accent leaves this label as it is.
            TextKt.b(
                "去授权",
                null,
                ColorKt.d(4292441862L),
                fontSize,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                24966,
                0,
                262122,
            )
        } else {
            composer.u()
        }
    }

    val appLabelText: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdaImpl(-1898269296, ::drawAppLabelText, false) as Function3<RowScope, Composer, Int, Unit>

    private fun drawAppLabelText(scope: RowScope, composer: Composer, changed: Int) {
        if (composer.C(changed and 1, (changed and 0x11) != 16)) {
            // 应用 passes 0L for font size and flag 390, like the 取消 label. Neither sets its own
            // size, unlike the labels fixed at 12.
            TextKt.b(
                "应用",
                null,
                PerformanceScreenKt.accentColor(),
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                390,
                0,
                262138,
            )
        } else {
            composer.u()
        }
    }

    val fakeChargingText: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdaImpl(948691153, ::drawFakeChargingText, false) as Function3<RowScope, Composer, Int, Unit>

    private fun drawFakeChargingText(scope: RowScope, composer: Composer, changed: Int) {
        if (composer.C(changed and 1, (changed and 0x11) != 16)) {
            val fontSize = TextUnitKt.c(12)
            // 假装充电 (pretend charging) shares size 12, accentColor() and flags 24966 with the other
            // two charging labels. A style change has to be made in all three.
            TextKt.b(
                "假装充电",
                null,
                PerformanceScreenKt.accentColor(),
                fontSize,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                24966,
                0,
                262122,
            )
        } else {
            composer.u()
        }
    }

    val restoreRealPowerText: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdaImpl(1074804168, ::drawRestoreRealPowerText, false) as Function3<RowScope, Composer, Int, Unit>

    private fun drawRestoreRealPowerText(scope: RowScope, composer: Composer, changed: Int) {
        if (composer.C(changed and 1, (changed and 0x11) != 16)) {
            val fontSize = TextUnitKt.c(12)
            // 恢复真实电量 (restore real battery level) uses the same style as the two charging labels.
            TextKt.b(
                "恢复真实电量",
                null,
                PerformanceScreenKt.accentColor(),
                fontSize,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                24966,
                0,
                262122,
            )
        } else {
            composer.u()
        }
    }

    val animationTuneText: Function2<Composer, Int, Unit> =
        ComposableLambdaImpl(1114770522, ::drawAnimationTuneText, false) as Function2<Composer, Int, Unit>

    private fun drawAnimationTuneText(composer: Composer, changed: Int) {
        if (composer.C(changed and 1, (changed and 3) != 2)) {
            val fontSize = TextUnitKt.c(18)
            // The heading 动画微调 (animation fine-tuning) is 18 with FontWeight.k and titleColor().
            // It is the only text in this object with an explicit weight.
            TextKt.b(
                "动画微调",
                null,
                PerformanceScreenKt.titleColor(),
                fontSize,
                FontWeight.k,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                1597830,
                0,
                262058,
            )
        } else {
            composer.u()
        }
    }

    val fakeNotChargingText: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdaImpl(-1597067820, ::drawFakeNotChargingText, false) as Function3<RowScope, Composer, Int, Unit>

    private fun drawFakeNotChargingText(scope: RowScope, composer: Composer, changed: Int) {
        if (composer.C(changed and 1, (changed and 0x11) != 16)) {
            val fontSize = TextUnitKt.c(12)
            // 假装不充电 (pretend not charging) uses the same size, color and flags as 假装充电.
            TextKt.b(
                "假装不充电",
                null,
                PerformanceScreenKt.accentColor(),
                fontSize,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                24966,
                0,
                262122,
            )
        } else {
            composer.u()
        }
    }

    val cancelButtonLabel: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdaImpl(130077142, ::drawCancelButtonLabel, false) as Function3<RowScope, Composer, Int, Unit>

    private fun drawCancelButtonLabel(scope: RowScope, composer: Composer, changed: Int) {
        if (composer.C(changed and 1, (changed and 0x11) != 16)) {
            // 取消 (cancel) is the only label here that uses secondaryTextColor(), and it sets no
            // font size.
            TextKt.b(
                "取消",
                null,
                PerformanceScreenKt.secondaryTextColor(),
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                390,
                0,
                262138,
            )
        } else {
            composer.u()
        }
    }

    val backIcon: Function2<Composer, Int, Unit> =
        ComposableLambdaImpl(613849179, ::drawBackIcon, false) as Function2<Composer, Int, Unit>

    private fun drawBackIcon(composer: Composer, changed: Int) {
        if (composer.C(changed and 1, (changed and 3) != 2)) {
            // The back arrow has the description 返回 (back) and titleColor() as tint. It is the
            // same vector as selectBrandIcon and differs only in description and tint.
            IconKt.b(
                ArrowBackKt.a(),
                "返回",
                null,
                PerformanceScreenKt.titleColor(),
                composer,
                3120,
                4,
            )
        } else {
            composer.u()
        }
    }
}
