/*
 * Shows a confirm dialog built from ConfirmDialogData. It resolves the title resource, sends
 * confirm to onFirst and dismiss to onSecond, and both callbacks default to doing nothing.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog7.ConfirmDialog
import jalreza.ConfirmDialogData

@Composable
fun ExclusionDialog(
    viewData: ConfirmDialogData,
    onFirst: () -> Unit = {/* ignore */ },
    onSecond: () -> Unit = {/* ignore */ }) {
    ConfirmDialog(
        title = stringResource(viewData.title),
        textContent = viewData.content,
        onConfirmClick = onFirst,
        onDismiss = { onSecond() },
    )
}
