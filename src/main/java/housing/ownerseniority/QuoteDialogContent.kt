package housing.ownerseniority

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview

object QuoteDialogContent {
    val dialogContent: @Composable () -> Unit = {

        ToastPreview()
    }

    /**
     * This state is neither loading nor in error, shows no deductible prompt, and its callbacks do
     * nothing.
     */
    val dismissDialogContent: @Composable () -> Unit = {
        OwnerSeniorityScreen(
            viewState = HQOwnerSeniorityViewState(isLoading = false,
                hasTechnicalError = false,
                displayDeductible = false),
            onTechnicalErrorDisplayed = {},
            onValueSelected = {}
        )
    }
}
