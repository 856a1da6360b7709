/*
 * Provides two Compose preview lambdas: the error toast alone, and the insurance choice screen in
 * a loaded, error-free state.
 */
package renvoNix

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview
import app.viewstate.SDQRenvoNixViewState as RenvoNixViewState

/**
 * Empty handlers filling the choice screen's four callback parameters positionally, so preview
 * taps do nothing.
 */
private fun onFirstAction() {}
private fun onSecondAction() {}
private fun onThirdAction() {}
private fun onFourthAction() {}

object SeniorityPreviews {
    val firstPreview: @Composable () -> Unit = {
        ToastPreview()
    }
    val secondPreview: @Composable () -> Unit = {
        ShowInsuranceChoice(
            RenvoNixViewState(loading = false, error = false),
            ::onFirstAction,
            ::onSecondAction,
            ::onThirdAction,
            ::onFourthAction
        )
    }
}
