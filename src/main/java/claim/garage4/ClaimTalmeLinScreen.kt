/*
 * Shows the place-selection step: a scrolling title, an explanation and one clickable card per
 * service place, with a help button fixed in the footer. Tapping a card passes that card's
 * ServicePlace type to onClickPlace. The help button calls onClickHelp. PlaceCard chooses the
 * title and icon by type and adds the formatted address only when one exists.
 */
package claim.garage4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import address9.formatViewState
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.dialog5.HelpButton
import app.ui.alert.LeoItemRectangle as ItemRectangle
import app.theme.Dimens
import fr.melrovik.app.R

@Composable
fun PlaceSelectionContent(
    viewState: ClaimGarageAppointmentServicePlaceViewState,
    onClickHelp: () -> Unit,
    onClickPlace: (ServicePlace) -> Unit,
) {
    scrollWithFooterContent(footer = {
        HelpButton(
            onClickHelp,
            Modifier.padding(horizontal = Dimens.contentPadding)
        )
    }, scrollableContent = {
        titleText(
            topPadding = 0.dp,
            bottomPadding = 32.dp,
            text = stringResource(id = R.string.midas_garage_flow_where_is_the_vehicle)
        )
        Text(text = stringResource(id = R.string.midas_garage_flow_what_are_the_options))
        Spacer(Modifier.height(20.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            for (place in viewState.places) {
                // Each lambda captures its own loop item, so a tap reports the type of the card
                // that was pressed rather than the last one in the list.
                PlaceCard(place, { onClickPlace(place.type) })
            }
        }
    })
}

@Composable
private fun PlaceCard(place: ClaimGarageAppointmentServicePlaceValueViewState, onClick: () -> Unit) {
    // The 96dp minimum height keeps cards with and without an address line at least the icon's
    // height plus room.
    ItemRectangle(
        Modifier.heightIn(min = 96.dp), onClick = onClick,
        title = { Text(text = stringResource(id = when (place.type) {
            // These when branches are exhaustive like the ones on the appointment screen, so a new
            // ServicePlace needs both a title and a drawable here.
            ServicePlace.ToTheGarage -> R.string.midas_garage_select_flow_select_garage_address
            ServicePlace.AtHome -> R.string.midas_garage_flow_car_repaired_at_home_address
        }))}, icon = {
            Image(painter = painterResource(id = when (place.type) {
                ServicePlace.ToTheGarage -> R.drawable.midas_garage4_icon
                ServicePlace.AtHome -> R.drawable.midas_garage4_home
            }), contentDescription = null, modifier = Modifier.size(56.dp))
    }) {
        // A null address adds nothing below the title.
        place.address?.let {
            Text(text = it.formatViewState())
        }
    }
}
