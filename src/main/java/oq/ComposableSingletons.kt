package oq

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview
import app.quote.insurance.InsuranceStepFactory

object ComposableSingletons {

    val previewContent: @Composable () -> Unit = {
        ToastPreview()
    }

    /**
     * Builds the state from an empty step list and passes no-op callbacks, so the preview renders
     * without real data.
     */
    val previewContentWithSteps: @Composable () -> Unit = {
        val propertyState = InsuranceStepFactory.buildState(emptyList())
        CQRenvoNixDetailsContent.SeniorityContent(propertyState, {
        },
        {
        },
        { _, _, _ ->
        })
    }
}
