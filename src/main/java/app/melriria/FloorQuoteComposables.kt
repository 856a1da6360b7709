/*
 * Keeps two composable lambdas: one shows the aliased ErrorToastPreview, the other shows
 * ShowMelriRia with a default FloorViewState and empty callbacks.
 */
package app.melriria

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview
import floor.state.FloorViewState

/** Singleton composable lambdas for the floor-picker screen. */
object FloorQuoteComposables {
    val contentLambda: @Composable () -> Unit = { ToastPreview() }

    val previewLambda: @Composable () -> Unit = {
        ShowMelriRia(FloorViewState(), {}, {})
    }
}
