/*
 * Checks Tr's lookup by saving a language through OnboardingPrefs and reloading Tr from it, so the
 * saved preference, not a direct setter, picks the language. Known Chinese source text maps to
 * each language's text, unknown text comes back unchanged, and translateFormat translates the
 * pattern before filling in its arguments.
 */
package com.belvaro.gj

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun choose(language: String) {
        OnboardingPrefs.completeOnboarding(context, language)
        Tr.loadLanguage(context)
    }

    /**
     * Restores zh-CN after each test, because the chosen language is saved in the shared
     * application context and would otherwise leak into later tests.
     */
    @After
    fun resetLanguage() = choose("zh-CN")

    @Test
    fun knownTextTranslatesIntoEachLanguageAndUnknownStays() {
        val expected = mapOf("zh-CN" to "无法打开此链接", "zh-TW" to "無法開啟此連結", "en" to "Cannot open this link", "ja" to "このリンクを開けません")
        for ((language, text) in expected) {
            choose(language)
            assertEquals(text, Tr.translate("无法打开此链接"))
            assertEquals("表里没有这句", Tr.translate("表里没有这句"))
        }
    }

    @Test
    fun formatKeepsItsArguments() {
        choose("en")
        // The English text takes the arguments in the other order: the first argument, b.zip,
        // lands after "in" and c.apk comes first, so the translated pattern must carry its own
        // argument positions.
        assertEquals("c.apk not found in b.zip", Tr.translateFormat("%s 中找不到 %s", "b.zip", "c.apk"))
    }
}
