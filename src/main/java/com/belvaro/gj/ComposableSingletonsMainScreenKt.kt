package com.belvaro.gj

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.TextUnitKt
import top.yukonga.miuix.kmp.utils.MiuixPopupUtils
import app.ui.ComposeUtils

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$MainScreenKt` {

    val searchPlaceholderText: Function2<Composer, Int, Unit> =
        ComposableLambdaImpl(1794835759, ::drawSearchPlaceholder, false) as Function2<Composer, Int, Unit>

    private fun drawSearchPlaceholder(composer: Composer, changed: Int) {
        if (composer.C(changed and 1, (changed and 3) != 2)) {
            // The placeholder 输入服务名称，如：跑分 (enter a service name, e.g. benchmark) goes through
            // Tr.translate on every draw instead of being stored, and is shown at size 14.
            TextKt.b(
                Tr.translate("输入服务名称，如：跑分"),
                null,
                0L,
                TextUnitKt.c(14),
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                24576,
                0,
                262126,
            )
        } else {
            composer.u()
        }
    }

    val popupHostContainer: Function2<Composer, Int, Unit> =
        ComposableLambdaImpl(1837374654, ::drawPopupHost, false) as Function2<Composer, Int, Unit>

    private fun drawPopupHost(composer: Composer, changed: Int) {
        if (composer.C(changed and 1, (changed and 3) != 2)) {
            // Full-size box layout node that hosts the Miuix popup layer
            val fillModifier = SizeKt.c
            val policy = BoxKt.d(Alignment.Companion.a, false)
            val hashCode = composer.w().hashCode()
            val localMap = composer.z()
            val modifier = ComposedModifierKt.d(composer, fillModifier)
            val factory = ComposeUiNode.Companion.b
            // If s() returns null, ComposablesKt.a() runs and a NullPointerException is then
            // thrown, so no box node is set up.
            if (composer.s() == null) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.t(factory)
            } else {
                composer.A()
            }
            // The measure policy, the local map from z(), the key hash and the modifier are
            // written to the node in this order, before the popup content is emitted.
            Updater.b(composer, policy, ComposeUiNode.Companion.f)
            Updater.b(composer, localMap, ComposeUiNode.Companion.e)
            val setKeyHash = ComposeUiNode.Companion.g
            // The key hash is written only when m() is true or g() differs from the hash taken
            // from w(). An unchanged hash is therefore not rewritten.
            if (composer.m() || composer.g() != hashCode) {
                ComposeUtils.updateCompositeKeyHash(hashCode, setKeyHash, composer, hashCode)
            }
            Updater.b(composer, modifier, ComposeUiNode.Companion.d)
            // The popup host is the single child emitted between the node setup above and the
            // closing J() call.
            MiuixPopupUtils.a.c(composer, 6)
            composer.J()
        } else {
            composer.u()
        }
    }
}
