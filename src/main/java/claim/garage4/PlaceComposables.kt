/*
 * Holds standalone composable lambdas: a label from a string resource and a place list built from
 * fixed data rather than from the view model.
 */
package claim.garage4

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object PlaceComposables {

    val placeLabelComposable: @Composable () -> Unit = {
        Text(
            text = stringResource(2131952470),
        )
    }

    /**
     * Lists every ServicePlace in enum declaration order, unsorted and with no address. The
     * handlers are empty, so clicks do nothing.
     */
    val placeListComposable: @Composable () -> Unit = {
        ClaimGarageAppointmentContent(
            viewState = ClaimGarageAppointmentServicePlaceViewState(
                places = ServicePlace.entries.map { place ->
                    ClaimGarageAppointmentServicePlaceValueViewState(
                        type = place,
                        address = null,
                    )
                },
            ),
            onUnderstoodClick = {},
            onCloseClick = {},
        )
    }
}
