/*
 * Draws a clickable surface. Each composition reads the pressed value and the current click
 * handler, and passes modifier, shape, color and that value to b. Content is then placed in a Box
 * that chains the result of b with a clickable modifier.
 */
package app.ui

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.valnomex.gaze.capsule.ContinuousRoundedRectangle
import top.yukonga.miuix.kmp.basic.b

/** Content of a clickable surface: the styled, clickable box around [content]. */
class SurfaceContentLambda(
    val modifier: Modifier,
    shape: ContinuousRoundedRectangle,
    val color: Long,
    val interactionSource: MutableInteractionSource,
    val indication: Indication,
    val pressedState: State<Float>,
    val enabledState: MutableState<() -> Unit>,
    val content: @Composable () -> Unit
) : @Composable () -> Unit {
    val shape: Shape = shape

    @Composable
    override fun invoke() {
        // Reading the state here subscribes this content, so each change recomposes it.
        val alpha = pressedState.value
        val surfaceModifier = b(modifier, shape, color, alpha)

        val onClick = enabledState.value

        // Keyed on the handler, so a new handler stored in enabledState rebuilds the clickable
        // modifier, while an unchanged one reuses the remembered instance.
        val interactionModifier = remember(true, interactionSource, indication, onClick) {
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = true,
                onClick = enabledState.value
            )
        }

        // With propagateMinConstraints, the Box passes its minimum size on to content, so the
        // content is at least as large as the surface's incoming minimums.
        Box(
            modifier = surfaceModifier.then(interactionModifier),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = true
        ) {
            content()
        }
    }
}
