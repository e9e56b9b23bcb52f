/*
 * Returned from a Compose DisposableEffect, this removes the given observer from the owner's
 * lifecycle when the effect is disposed.
 */
package com.belvaro.gj

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class PluginManagerDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
