/*
 * Enumerates dialog choices for the mine page, including NONE.
 */
package com.belvaro.gj

/** "我的"页面弹窗类型 */
enum class MineDialogType {
    NONE, APPRECIATE, SETTINGS, WALLPAPER, ABOUT, COOPERATE, PLUGINS, LICENSES
}
