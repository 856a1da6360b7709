/*
 * Provides composable preview content: a toast preview and the parking question screen with fixed
 * sample state and no-op callbacks. In the sample, Covered is answered yes and Closed is
 * unanswered, so nextEnabled is false, matching what answerQuestion would compute.
 */
package app.fennovik

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview

object ParkingTypeDetailComposables {

    val defaultContent: @Composable () -> Unit = { ToastPreview() }

    val previewContent: @Composable () -> Unit = { renderPreview() }

    @Composable
    private fun renderPreview() {
        val state = CParkingTypeDetailViewState(
            questionsToAsk = listOf(
                ParkingQuestion.Covered(true),
                ParkingQuestion.Closed()
            ),
            loading = false,
            nextEnabled = false,
            error = false
        )

        CParkingTypeDetailScreen(
            viewState = state,
            onErrorDisplayed = {},
            onQuestionAnswered = { _, _ -> },
            onClickNext = {}
        )
    }
}
