/*
 * On disposal, resets the shared overlay back handler to null.
 */
package com.belvaro.gj

import androidx.compose.runtime.DisposableEffectResult

private class MineContentOverlayDisposable : DisposableEffectResult {
    override fun dispose() {
        overlayBackHandler = null
    }
}
