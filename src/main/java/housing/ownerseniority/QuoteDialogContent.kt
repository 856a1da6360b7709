package housing.ownerseniority

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview

object QuoteDialogContent {
    val dialogContent: @Composable () -> Unit = {

        ToastPreview()
    }

    /**
     * This state has both checkboxes unchecked and no validation error, and its callbacks do
     * nothing.
     */
    val dismissDialogContent: @Composable () -> Unit = {
        OwnerSeniorityScreen(
            viewState = OwnerSeniorityViewState(lessThanOneYearOwnedChecked = false,
                moreThanOneYearOwnedChecked = false,
                ownerSeniorityInvalid = false),
            onConfirm = {},
            onLateClicked = {}
        )
    }
}
