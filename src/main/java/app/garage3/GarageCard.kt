/*
 * Builds the garage detail card from one GarageDetailsViewData. A static map comes first when a
 * location exists, then the name, status and rating row, the address, the opening hours, and
 * tappable phone and website lines. Taps are not handled here. Each tappable element passes a
 * string to one of three optional callbacks, and a null callback makes that tap do nothing.
 * Elements whose data is null are left out entirely.
 */
package app.garage3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.map.LeoMapView as LeoMapViewContent
import app.theme.AppColors
import app.theme.Typography
import garage.details.GarageDetailsViewData
import fr.melrovik.app.R

@Composable
fun GarageCard(
    modifier: Modifier = Modifier,
    garage: GarageDetailsViewData,
    onAddressClick: ((String) -> Unit)?,
    onPhoneClick: ((String) -> Unit)?,
    onWebsiteClick: ((String) -> Unit)?
) {
    // Every direct child gets a 20dp gap. Because of this, the extra top padding on the address
    // makes its gap from the row above 40dp.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // The map appears only when a location exists. Zoom, scroll and the user's location are
        // all turned off, so it works as a preview that can only be tapped.
        garage.location?.let { location ->
            LeoMapViewContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp)
                    .clip(MaterialTheme.shapes.medium),
                latitude = location.latitude,
                longitude = location.longitude,
                zoomEnabled = false,
                scrollEnabled = false,
                showUserLocation = false,
                onMapClick = { garage.externalMapsUri?.let { uri -> onAddressClick?.invoke(uri.toString()) } }
            )
        }
        // The garage's note is passed as the rating value, so a null note hides the rating bar.
        DetailRow(
            modifier = Modifier.fillMaxWidth(),
            name = garage.name,
            isOpen = garage.isOpen,
            value = garage.note,
        )
        // The address is plain text and does not respond to taps. Only the map sends the address
        // callback.
        Text(
            modifier = Modifier.padding(top = 20.dp),
            text = garage.address,
            color = AppColors.palette14,
            textAlign = TextAlign.Start,
            style = Typography.bodyMedium
        )
        // Null opening hours become an empty list, which draws an empty column instead of leaving
        // the element out.
        OpeningHours(Modifier.fillMaxWidth(), garage.openingHours ?: emptyList())
        // The phone line appears only when a number exists. A tap passes the same string that is
        // shown.
        garage.phone?.let {
            Text(
                text = it,
                modifier = Modifier.clickable { onPhoneClick?.invoke(it) },
                style = Typography.bodyLarge,
                color = AppColors.palette02,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Start,
            )
        }
        garage.website?.let {
            // The visible text is the fixed website label, not the URL; taps pass the URL string
            // to the website callback.
            Text(
                text = stringResource(R.string.website),
                modifier = Modifier.clickable { onWebsiteClick?.invoke(it.toString()) },
                style = Typography.bodyLarge,
                color = AppColors.palette02,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}
