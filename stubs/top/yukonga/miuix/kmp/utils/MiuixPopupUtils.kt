// Stand-in for the Miuix UI library's popup host (top.yukonga.miuix.kmp, served by no registry
// here): the stand-in's dialogs and spinners open their own windows, so the host has nothing to place.
package top.yukonga.miuix.kmp.utils

import androidx.compose.runtime.Composable

class MiuixPopupUtils {
    companion object {
        @Composable
        fun MiuixPopupHost() {
        }
    }
}
