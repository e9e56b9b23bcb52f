/*
 * Holds private helpers for a Compose screen: fixed colors, one-line accessors that read or write
 * a MutableState's value, and wrappers that hand a preference key, SharedPreferences, an event
 * callback, a toast-shown state and an enabled flag on to other functions. Writing a MutableState
 * through these setters makes composables that read it recompose.
 */
package com.belvaro.gj

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/**
 * Colors are ARGB literals with full alpha in the top byte.
 */
private val titleColor = Color(0xFF0F172A)
private val subtitleColor = Color(0xFF64748B)
private val accentColor = Color(0xFF4C8DFF)

private fun setCounterValue(state: MutableState<Int>, value: Int) {
    state.value = value
}

private fun isToggleOn(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setFeatureOn(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isFeatureOn(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setTitleText(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setOptionSelected(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isOptionSelected(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setDisplayVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isDisplayVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun getTitleText(state: MutableState<String>): String {
    return state.value
}

private fun setIndexValue(state: MutableState<Int>, value: Int) {
    state.value = value
}

private fun setEnabledFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isEnabledFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setFlagValue(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Passes every argument unchanged and in the same order to applyTouchPro, and does nothing before
 * or after that call.
 */
private fun persistPreferenceFlag(
    key: String,
    prefs: SharedPreferences,
    sendEvent: (String, String) -> Unit,
    toastShown: MutableState<Boolean>,
    enabled: Boolean
) {
    applyTouchPro(key, prefs, sendEvent, toastShown, enabled)
}

/**
 * Forwards unchanged to applyWifiSetting, so what happens to prefs and toastShown is decided
 * there.
 */
private fun handlePreferenceChange(
    key: String,
    prefs: SharedPreferences,
    sendEvent: (String, String) -> Unit,
    toastShown: MutableState<Boolean>,
    enabled: Boolean
) {
    applyWifiSetting(key, prefs, sendEvent, toastShown, enabled)
}

private fun sendActivateSceneEvent(activateCallback: (String, String) -> Unit) {
    // The callback receives a fixed label first and the script text from
    // ExtraScripts.activateSceneScript() second.
    activateCallback("激活 Scene", ExtraScripts.activateSceneScript())
}
