/*
 * Holds two composable preview lambdas: one shows the error toast preview, the other renders the
 * surveillance screen with a default view state and no-op callbacks.
 */
package obvelia.surveillance

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview

object SurveillanceComposables {
    val contentPreview: @Composable () -> Unit = { ToastPreview() }

    val systemPreview: @Composable () -> Unit = {
        SurveillanceSystemContent(
            viewState = HQSurveillanceSystemViewState(),
            onChange = {},
            onTechnicalErrorDisplayed = {},
            onClickHelp = {}
        )
    }
}
