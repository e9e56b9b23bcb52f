/*
 * Enumerates miuix dialog choices; unlike MineDialogType, it has no COOPERATE value.
 */
package com.belvaro.gj

/** miuix 弹窗类型 */
enum class MiuixDialog {
    NONE, APPRECIATE, SETTINGS, WALLPAPER, ABOUT, PLUGINS, LICENSES
}
