/*
 * Disposal result with no cleanup; dispose leaves all state untouched.
 */
package com.belvaro.gj

import androidx.compose.runtime.DisposableEffectResult

private class MineContentEmptyDisposable : DisposableEffectResult {
    override fun dispose() {
    }
}
