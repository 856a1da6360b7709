package oq

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview
import app.quote.insurance.InsuranceStepFactory

object ComposableSingletons {

    val previewContent: @Composable () -> Unit = {
        ToastPreview()
    }

    /**
     * Builds the state from an empty answer map and passes no-op callbacks, so the preview renders
     * without real data.
     */
    val previewContentWithSteps: @Composable () -> Unit = {
        val propertyState = InsuranceStepFactory.buildState(emptyMap())
        SeniorityContent(propertyState, {
        },
        {
        },
        { _, _, _ ->
        })
    }
}
