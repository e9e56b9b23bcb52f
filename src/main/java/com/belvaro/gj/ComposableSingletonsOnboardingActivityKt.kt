package com.belvaro.gj

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$OnboardingActivityKt` {

    val titleTextLambda: Function3<String, Composer, Int, Unit> =
        ComposableLambdaImpl(-399963301, ::drawTitleText, false) as Function3<String, Composer, Int, Unit>

    private fun drawTitleText(text: String, composer: Composer, changed: Int) {
        // dirty starts as changed. When bits 0b0110 of changed are both clear, it adds 0b0100 if
        // K(text) returns true and 0b0010 otherwise.
        var dirty: Int = changed
        if ((changed and 0b0110) == 0) {
            dirty = dirty or (if (composer.K(text)) 0b0100 else 0b0010)
        }
        // The test fails only when dirty has 0b10010 set and 0b0001 clear. For example, changed 16
        // with K false gives dirty 18, and 18 and 19 equals 18, so u() runs. With K true, dirty is
        // 20 and the text is drawn.
        if (
            composer.C(
                dirty and 0b0001,
                (dirty and 0b10011) != 0b10010
            )
        ) {
            // Bits 0b1110 of dirty, which carry the text's state, are merged into the fixed flags
            // passed along with the string.
            TextKt.b(
                text,
                null,
                Color.d,
                TextUnitKt.c(16),
                FontWeight.j,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                (dirty and 0b1110) or 0x186180,
                0,
                262058
            )
        } else {
            composer.u()
        }
    }
}
