/*
 * Holds two composable lambdas as fields. One renders studentTypeScreen with a view state built
 * from two false flags and no-op callbacks. The other renders the error toast preview.
 */
package app.roomtype

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview

object ComposableSingletons {
    /* ktlint-disable */
    val previewLambda: @Composable () -> Unit = @Composable {
        studentTypeScreen(
            viewState = StudentTypeViewState(false, false),
            onErrorDisplayed = { /* no-op */ },
            onClickType = { /* no-op */ }
        )
    }
    val topBarLambda: @Composable () -> Unit = @Composable {
        ToastPreview()
    }

    /* ktlint-enable */
}
