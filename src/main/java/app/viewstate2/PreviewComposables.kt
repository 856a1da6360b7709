/*
 * Holds composable lambdas for previews; getContent returns the one that renders the imported
 * toast preview, and every call returns the same instance.
 */
package app.viewstate2

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview

object PreviewComposables {
    private val content: @Composable () -> Unit = { ToastPreview() }

    private val emptyContent: @Composable () -> Unit = {
        CertifiedWoodHeatingScreen(
            viewState = LoadingErrorViewState(),
            onTechnicalErrorDisplayed = {},
            onIsCertifiedChange = {}
        )
    }

    fun getContent(): @Composable () -> Unit = content
}
