package com.belvaro.gj

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import com.belvaro.gj.OnboardingActivity.Companion.easeOut
import com.belvaro.gj.OnboardingActivity.Companion.introCopies
import kotlinx.coroutines.delay

/**
 * Intro page loop: marks the page as appeared, then repeatedly waits, fades the veil in,
 * switches to the next intro copy and fades the veil out again.
 */
internal suspend fun OnboardingActivity.runIntroVeil(
    veil: Animatable<Float, AnimationVector1D>,
    appeared: MutableState<Boolean>,
    index: MutableState<Int>,
    shown: MutableState<OnboardingActivity.Companion.IntroCopy>,
) {
    appeared.value = true
    delay(1320L)
    veil.animateTo(1f, tween(340, easing = easeOut))
    while (true) {
        index.value = (index.value + 1) % introCopies.size
        shown.value = introCopies[index.value]
        veil.animateTo(0f, tween(340, easing = easeOut))
        delay(1320L)
        veil.animateTo(1f, tween(340, easing = easeOut))
    }
}
