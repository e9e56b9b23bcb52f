/*
 * Removes a lifecycle observer from its owner when the DisposableEffect is disposed, so the
 * observer does not outlive the effect.
 */
package com.belvaro.gj

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** 原生插件管理器 DisposableEffect 的生命周期观察清理句柄 */
private class NativePluginManagerDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
