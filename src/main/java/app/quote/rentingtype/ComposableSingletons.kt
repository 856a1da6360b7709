/*
 * Keeps two composable lambdas as object fields, so each is built once. One shows the error toast
 * preview. The other renders the renting type screen with loading and error both false and no-op
 * callbacks.
 */
package app.quote.rentingtype

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview

internal object ComposableSingletons {
    val primaryContent : @Composable (() -> Unit) = {
        ToastPreview()
    }
    val previewContent : @Composable (() -> Unit) = {
        drawRentingTypeScreen(
            viewState = RentingTypeViewState(
                hasError = false,
                isLoading = false
            ),
            onClickType = {},
            onErrorDisplayed = {}
        )
    }

}
