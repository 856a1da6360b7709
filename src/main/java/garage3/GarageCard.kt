/*
 * Draws a tappable card for one Garage: an optional map preview of its location, then its name,
 * its address and, when present, a star rating. A tap on the card or on the map passes the same
 * Garage to onClick, so callers get one callback whichever part is touched.
 */
package garage3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.garage.data2.Garage
import app.map.LeoMapView as MapViewContent
import app.theme.AppColors
import app.theme.Typography

@Composable
fun GarageCard(
    modifier: Modifier = Modifier,
    garage: Garage,
    isMapInteractive: Boolean = false,
    onClick: ((Garage) -> Unit)? = null,
) {
    // clip comes before background so the fill is painted inside the rounded medium shape, and
    // clickable after clip keeps its ripple inside that shape.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .background(AppColors.palette13)
            .clickable { onClick?.invoke(garage) },
    ) {
        // The map appears only when the garage has a location; without one, the card starts
        // directly with the text block.
        garage.location?.let {
            // Scroll and zoom follow isMapInteractive, which defaults to false, so a plain card
            // shows a fixed preview; onMapClick forwards the same garage, so a tap on the map acts
            // like a tap on the card.
            MapViewContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(90.dp),
                latitude = it.latitude,
                longitude = it.longitude,
                scrollEnabled = isMapInteractive,
                zoomEnabled = isMapInteractive,
                onMapClick = { onClick?.invoke(garage) },
            )
        }
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 14.dp)
        ) {
            Text(
                text = garage.name,
                color = AppColors.palette19,
                textAlign = TextAlign.Start,
                style = Typography.headlineLarge
            )
            Text(
                modifier = Modifier.padding(vertical = 4.dp),
                text = garage.address,
                color = AppColors.palette18,
                textAlign = TextAlign.Start,
                style = Typography.bodyLarge
            )
            // note is optional; when it is set it is converted to Double and drawn as a rating,
            // otherwise no rating row appears.
            garage.note?.let {
                RatingBar(rating = it.toDouble())
            }
        }
    }
}
