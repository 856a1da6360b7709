package app.fennovik

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview

object ParkingTypeDetailComposables {

    val defaultContent: @Composable () -> Unit = { ToastPreview() }

    val previewContent: @Composable () -> Unit = { renderPreview() }

    @Composable
    private fun renderPreview() {
        // Fixed state with loading and error off, so the preview shows only the question list.
        val state = ParkingTypeDetailViewState(
            questionsToAsk = listOf(
                ParkingQuestion.CoveredQuestion(true),
                ParkingQuestion.ClosedQuestion()
            ),
            loading = false,
            nextEnabled = false,
            error = false
        )

        // Every callback is a no-op, so interacting with the preview never changes its state.
        FennoVikContent(
            state = state,
            onClose = {},
            onAnswerQuestion = { _, _ -> },
            onReset = {}
        )
    }
}
