/*
 * Holds two preview composables: one shows ToastPreview, the other shows scrollablePage with a
 * fixed location state.
 */
package app.form

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview
import location2.LocationViewData
import location2.LocationViewState
import maps.model.GeoPoint

internal object TextFieldContent {
    val localPrimaryContent: @Composable () -> Unit = {
        ToastPreview()
    }
    /**
     * Passes a fixed location state with its flag false, and true as the second argument.
     */
    val localSecondaryContent: @Composable () -> Unit = {
        scrollablePage(
            LocationViewState(LocationViewData(2131954350, null, null, GeoPoint(48.083328, -1.68333)), false),
            true,
        )
    }
}
