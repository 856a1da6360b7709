/*
 * Holds composable lambdas for previews. One renders the error toast preview. The other renders
 * the amenities screen with only Veranda selected and every callback a no-op.
 */
package amenities2

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview

object PreviewComposables {
    val previewPlaceholder = @Composable { ToastPreview() }
    val previewPickerVeranda: @Composable () -> Unit = {
        AmenitiesScreen(
            viewState = AmenitiesViewState(
                selectedTypes = listOf(AmenityType.Veranda)
            ),
            onClickAmenitiesType = {},
            onClickNoAmenities = {},
            onClickNext = {},
            onTechnicalErrorDisplayed = {},
        )
    }
}
