/*
 * Holds preview lambdas: one delegates to ToastPreview, the other renders
 * PreviousInsurerCountContent with a default state of max 3 and callbacks that ignore every event.
 */
package app.quote.previousinsurercount

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview

object PreviousInsurerCountComposables {
    val previewContent = @Composable {
        ToastPreview()
    }

    val previewLoadingContent = @Composable {
        PreviousInsurerCountContent(
            viewState = PreviousInsurerCountViewState(max = 3),
            onCountSelected = {},
            onTechnicalErrorDisplayed = {}
        )
    }
}
