/*
 * Builds a confirmation dialog and a row that pairs an icon with a markdown label, both as
 * composable functions that take an explicit Composer plus flag ints. confirmDialog turns any
 * callback the caller left out into a no-op. It then hands the dismiss callback and a footer
 * lambda holding one button bound to the confirm callback to
 * DialogComposables.ShowDialogWithHeaderFooter. iconWithLabel keeps a Boolean state that the
 * label's text-layout callback writes and that picks the row's vertical alignment. After its body,
 * each function, when k() returns non-null, registers a lambda that calls itself again with the
 * same arguments.
 */
package app.assistance

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import app.dialog5.displayButtons as DialogButtons
import app.dialog7.DialogComposables
import androidx.compose.ui.unit.Dp
import lambda.ComposableLambdaKt
import app.checkbox.markdownLabel as MarkdownText
import ui.common.Alignment
import function.n_2
import app.theme.Dimens
import app.theme.Typography
import androidx.compose.foundation.ImageKt

/**
 * mask marks parameters the caller left out (bit 0 onDismiss, bit 1 onConfirm); changed carries
 * per-parameter flag bits, onDismiss in the 6 slot and onConfirm in the 0x30 slot.
 */
fun confirmDialog(onDismiss: () -> Unit, onConfirm: () -> Unit, composer: Composer, changed: Int, mask: Int) {
    val composer2 = composer.h(-1341315237)
    // A left-out onDismiss forces its slot to 6; if the caller sent no flags for it, 4 or 2 is
    // added depending on composer2.C(onDismiss).
    val changed2 = if ((mask and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        changed or if (composer2.C(onDismiss)) 4 else 2
    } else {
        changed
    }
    // Same rule for onConfirm one slot higher: 0x30 when left out, otherwise 32 or 16 from
    // composer2.C(onConfirm).
    val changed3 = if ((mask and 2) != 0) {
        changed2 or 0x30
    } else if ((changed and 0x30) == 0) {
        changed2 or if (composer2.C(onConfirm)) 32 else 16
    } else {
        changed2
    }
    var dismiss = onDismiss
    var confirm = onConfirm
    // Example: changed = 0 and mask = 0, with C true for onDismiss and false for onConfirm, gives
    // 4 | 16 = 20, and 20 and 0x13 = 16, not 18, so the else branch builds the dialog; only 2 | 16
    // = 18 can reach J().
    if ((changed3 and 0x13) == 18 && composer2.i()) {
        composer2.J()
    } else {
        // Defaults are filled in only on this path; mask is passed unchanged to the re-invocation
        // below, so a later call applies them again.
        if ((mask and 1) != 0) {
            dismiss = {}
        }
        if ((mask and 2) != 0) {
            confirm = {}
        }
        // A val copy of the var, so the footer lambda captures the callback as it stands after
        // defaulting.
        val onConfirmClick = confirm
        // Flag argument: changed3 shl 3 and 0x70 moves onDismiss's bits into the second-argument
        // slot, e.g. 20 shl 3 = 160, and 0x70 = 32.
        DialogComposables.ShowDialogWithHeaderFooter(
            null,
            dismiss,
            null,
            ComposableSingletons.spacerLambda,
            0.0f,
            ComposableLambdaKt.e(-1123469571, true, object : n_2<ColumnScope, Composer, Int, Unit> {
                override fun invoke(scope: ColumnScope, composer3: Composer, changed5: Int) {
                    // Here the scope takes the first flag slot, so 0x11 tests bit 0 and bit 4;
                    // changed5 = 16 gives 16 and goes to J() when i() is true.
                    if ((changed5 and 0x11) == 16 && composer3.i()) {
                        composer3.J()
                    } else {
                        val text = StringResources_androidKt.c(2131953198, composer3, 0)
                        // onConfirmClick is the only callback given to the button, so pressing it
                        // runs confirm and never dismiss.
                        DialogButtons.Button(
                            PaddingKt.m(Modifier.Companion, 0.0f, Dimens.spacing, 0.0f, 0.0f, 13, null),
                            0.0f,
                            null,
                            text,
                            null,
                            null,
                            false,
                            false,
                            false,
                            false,
                            null,
                            onConfirmClick,
                            null,
                            null,
                            composer3,
                            0,
                            0,
                            14326
                        )
                    }
                }
            }, composer2, 54),
            null,
            ComposableSingletons.dialogContentLambda,
            composer2,
            (changed3 shl 3 and 0x70) or 0xc30c00,
            85
        )
    }
    val l = composer2.k() ?: return
    // The re-invocation sets bit 0 of changed through RecomposeScopeImplKt.a(changed or 1) and
    // reuses the already defaulted callbacks.
    l.a { composer4, _ ->
        confirmDialog(dismiss, confirm, composer4, RecomposeScopeImplKt.a(changed or 1), mask)
    }
}

private fun iconWithLabel(iconRes: Int, labelRes: Int, composer: Composer, changed: Int) {
    val composer2 = composer.h(1699000177)
    // Same per-slot rule as confirmDialog, with no mask, using composer2.c on the two resource
    // ids.
    val changed2 = if ((changed and 6) == 0) {
        changed or if (composer2.c(iconRes)) 4 else 2
    } else {
        changed
    }
    val changed3 = if ((changed and 0x30) == 0) {
        changed2 or if (composer2.c(labelRes)) 32 else 16
    } else {
        changed2
    }
    if ((changed3 and 0x13) == 18 && composer2.i()) {
        composer2.J()
    } else {
        // Remembered flag telling whether the label fits on a single line
        composer2.S(-1343910924)
        val value = composer2.z()
        // A fresh state, starting at true, is made and handed to q() only when z() yields the
        // Composer.Companion.a() sentinel; any other value is cast and reused as the existing
        // state.
        val obj = if (value === Composer.Companion.a()) {
            SnapshotStateKt.j(true, null, 2, null).also { composer2.q(it) }
        } else {
            value
        }
        @Suppress("UNCHECKED_CAST")
        val mutableState = obj as MutableState<Boolean>
        composer2.M()
        val modifier = Modifier.Companion
        val horizontalArrangement = Arrangement.n(Dp.j(10f))
        // Reading the state here ties the alignment to the layout callback: a label with more than
        // one line sets it false, and the row is composed again with l() instead of i().
        val verticalAlignment = if (isSingleLine(mutableState)) {
            Alignment.Companion.i()
        } else {
            Alignment.Companion.l()
        }
        // Row layout node holding the icon and the label
        val measure = RowKt.b(horizontalArrangement, verticalAlignment, composer2, 6)
        val currentCompositeKeyHash = ComposablesKt.a(composer2, 0)
        val compositionLocalMap = composer2.o()
        val modifier2 = ComposedModifierKt.e(composer2, modifier)
        val nodeCompanion = ComposeUiNode.Companion
        val constructor = nodeCompanion.a()
        if (composer2.j() !is Applier<*>) {
            ComposablesKt.c()
        }
        composer2.G()
        if (composer2.f()) {
            composer2.I(constructor)
        } else {
            composer2.p()
        }
        val composer3 = Updater.a(composer2)
        Updater.c(composer3, measure, nodeCompanion.c())
        Updater.c(composer3, compositionLocalMap, nodeCompanion.e())
        val setCompositeKeyHash = nodeCompanion.b()
        if (composer3.f() || composer3.z() != currentCompositeKeyHash) {
            composer3.q(currentCompositeKeyHash)
            composer3.m(currentCompositeKeyHash, setCompositeKeyHash)
        }
        Updater.c(composer3, modifier2, nodeCompanion.d())
        // changed3 and 14 keeps only iconRes's flag bits for the painter lookup.
        ImageKt.a(
            PainterResources_androidKt.c(iconRes, composer2, changed3 and 14),
            null,
            SizeKt.r(modifier, Dp.j(28f)),
            null,
            null,
            0.0f,
            null,
            composer2,
            432,
            120
        )
        // changed3 shr 3 and 14 moves labelRes's bits down into the first slot, e.g. 0x24 shr 3 =
        // 4, and 14 = 4.
        val label = StringResources_androidKt.c(labelRes, composer2, changed3 shr 3 and 14)
        val textStyle = Typography.bodyLarge
        composer2.S(-337785030)
        var onTextLayout = composer2.z()
        // The callback is built once and stored, so the label gets the same lambda instance on
        // later passes; it writes true only when n() of the layout result equals 1.
        if (onTextLayout === Composer.Companion.a()) {
            onTextLayout = { textLayoutResult: TextLayoutResult ->
                isSingleLine(mutableState, textLayoutResult.n() == 1)
            }
            composer2.q(onTextLayout)
        }
        @Suppress("UNCHECKED_CAST")
        val onTextLayoutCallback = onTextLayout as (TextLayoutResult) -> Unit
        composer2.M()
        MarkdownText.Markdown(
            null,
            label,
            textStyle,
            null,
            0L,
            0L,
            0,
            0,
            0,
            onTextLayoutCallback,
            null,
            composer2,
            805306368,
            0,
            1529
        )
        composer2.s()
    }
    val l = composer2.k() ?: return
    l.a { composer4, _ ->
        iconWithLabel(iconRes, labelRes, composer4, RecomposeScopeImplKt.a(changed or 1))
    }
}

/**
 * Getter half of the pair of overloads that wrap the single-line state.
 */
private fun isSingleLine(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Setter half, called from the text-layout callback.
 */
private fun isSingleLine(state: MutableState<Boolean>, newValue: Boolean) {
    state.value = newValue
}

/**
 * Public entry that forwards unchanged to the private iconWithLabel.
 */
fun showIconWithLabel(iconRes: Int, labelRes: Int, composer: Composer, changed: Int) {
    iconWithLabel(iconRes, labelRes, composer, changed)
}
