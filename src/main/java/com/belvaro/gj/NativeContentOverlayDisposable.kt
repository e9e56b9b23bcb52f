/*
 * When disposed, detaches the overlay back handler by nulling it.
 */
package com.belvaro.gj

import androidx.compose.runtime.DisposableEffectResult

private class NativeContentOverlayDisposable : DisposableEffectResult {
    override fun dispose() {
        overlayBackHandler = null
    }
}
