package app.ui.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.ErrorToast
import app.checkbox.ScrollWithFooter
import app.checkbox.ShowToastEffect
import app.dialog5.LoadingButtonPrimary
import app.text2.formatCurrency
import app.theme.Typography
import fr.melrovik.app.R
import syvefen.Price
import syvefen.SyveFenViewState

/**
 * The child deletion screen: the child's name, the contract's price once the child is removed when
 * it is estimated, and the confirm button, which spins while the deletion is confirmed. A failed
 * confirmation shows the error toast; onDismiss clears it once shown.
 */
@Composable
internal fun SyveFenAlert(
    uiState: SyveFenViewState,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    val viewData = uiState.viewData
    ScrollWithFooter(
        footer = {
            LoadingButtonPrimary(
                text = stringResource(R.string.deletion_confirm_button),
                enabled = viewData != null,
                loading = uiState.isConfirming,
                onClick = onConfirm,
            )
        },
        bottomContent = {
            ShowToastEffect(visible = uiState.hasValidationError, onDisplayed = onDismiss) {
                ErrorToast(message = { Text(stringResource(R.string.profile_modal_problem_with_project)) })
            }
        },
    ) {
        Text(text = stringResource(R.string._child_deletion_screen_title), style = Typography.titleMedium)
        if (viewData != null) {
            Text(text = "${viewData.firstName} ${viewData.lastName}", style = Typography.bodyMedium)
            (viewData.price as? Price.Estimated)?.let {
                val period = if (viewData.isContractPaidMonthly) R.string.monthly else R.string.yearly
                Text(text = "${stringResource(period)}: ${it.amount.formatCurrency()}", style = Typography.labelLarge)
            }
        }
    }
}
