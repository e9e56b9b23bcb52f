/*
 * Clears the shared overlay back handler when the effect is disposed.
 */
package com.belvaro.gj

import androidx.compose.runtime.DisposableEffectResult

private class MainScreenOverlayDisposable : DisposableEffectResult {
    override fun dispose() {
        overlayBackHandler = null
    }
}
