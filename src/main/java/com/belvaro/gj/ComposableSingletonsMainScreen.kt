/*
 * Keeps two composable lambdas as top-level values: a full-size Box that hosts the Miuix popup
 * host, and a 14sp hint label.
 */
package com.belvaro.gj

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import top.yukonga.miuix.kmp.utils.MiuixPopupUtils

val popupHostLayer: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize()) {
        // The host sits inside a fillMaxSize Box, so it gets the whole area its caller provides.
        MiuixPopupUtils.MiuixPopupHost()
    }
}

val serviceNameHint: @Composable () -> Unit =
    { Text(Tr.translate("\u8f93\u5165\u670d\u52a1\u540d\u79f0\uff0c\u5982\uff1a\u8dd1\u5206"), fontSize = 14.sp) }
