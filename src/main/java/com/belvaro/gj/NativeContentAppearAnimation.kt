/*
 * Runs an entrance animation: progress is reset to 0, then springs to 1, and a damping ratio below
 * 1 lets it overshoot slightly before settling.
 */
package com.belvaro.gj

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.coroutineScope

suspend fun animateNativeContentAppear(
    appearProgress: Animatable<Float, AnimationVector1D>
): Unit = coroutineScope {
    appearProgress.snapTo(0f)
    appearProgress.animateTo(1f, spring(dampingRatio = 0.7f, stiffness = 320f))
}
