/*
 * Unregisters a lifecycle event observer from its owner's lifecycle when the effect is disposed,
 * so the observer stops receiving events after that point.
 */
package com.belvaro.gj

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class NativePluginObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
