/*
 * Adapts summary dialog data to the shared ConfirmDialog, resolving its title resource to text and
 * passing content and both callbacks unchanged.
 */
package app.claims.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog7.ConfirmDialog
import summary.SummaryDialogData

@Composable
fun ConfirmDialog(viewData: SummaryDialogData, onConfirmClick: () -> Unit, onDismissClick: () -> Unit) {
    ConfirmDialog(stringResource(viewData.titleRes), viewData.content, onConfirmClick = onConfirmClick, onDismiss = { onDismissClick() })
}
