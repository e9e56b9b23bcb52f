/*
 * Stores onboarding completion and the chosen language tag in onboarding_prefs, and applies that
 * tag as the app locale. A UI mode integer is kept in a separate ui_mode_prefs file. Every call
 * swallows any Throwable, so callers never see an exception.
 */
package com.belvaro.gj

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

object OnboardingPrefs {
    fun completeOnboarding(ctx: android.content.Context, langTag: String) {
        try {
            ctx.getSharedPreferences("onboarding_prefs", android.content.Context.MODE_PRIVATE)
                .edit().putBoolean("done", true).putString("lang", langTag).apply()
        } catch (e: Throwable) {}
        try {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(langTag))
        } catch (e: Throwable) {}
    }

    /**
     * A failure reads as done, so onboarding is skipped rather than shown.
     */
    fun isOnboardingDone(ctx: android.content.Context): Boolean {
        return try {
            ctx.getSharedPreferences("onboarding_prefs", android.content.Context.MODE_PRIVATE).getBoolean("done", false)
        } catch (e: Throwable) { true }
    }

    fun getSavedLanguage(ctx: android.content.Context): String {
        return try {
            // Falls back to zh-CN when the key is absent, null or unreadable.
            ctx.getSharedPreferences("onboarding_prefs", android.content.Context.MODE_PRIVATE).getString("lang", "zh-CN") ?: "zh-CN"
        } catch (e: Throwable) { "zh-CN" }
    }

    fun saveUiMode(ctx: android.content.Context, mode: Int) {
        try {
            ctx.getSharedPreferences("ui_mode_prefs", android.content.Context.MODE_PRIVATE)
                .edit().putInt("ui_mode", mode).apply()
        } catch (e: Throwable) {}
    }
}
