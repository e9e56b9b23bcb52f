/*
 * When the effect is disposed, sets the shared overlayVisible flag to false.
 */
package com.belvaro.gj

import androidx.compose.runtime.DisposableEffectResult

class OverlayVisibilityDisposer : DisposableEffectResult {
    override fun dispose() {
        overlayVisible.value = false
    }
}
