/*
 * Draws a scrolling screen with a title, a markdown description and a column of cards spaced 16dp
 * apart, one card for each ParkingLocation in the view state's values, in list order. Each card
 * shows a localized title and a 60dp icon, both picked by exhaustive when mappings, and tapping it
 * passes that location to onSelected. The object keeps no state. It only renders what the view
 * state lists, and the caller decides what a selection does.
 */
package app.quote.parkingtype2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollWithFooter
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.parking3.ParkingLocation
import app.parking3.MQParkingTypeViewState as ParkingTypeViewState
import app.ui.alert.Card
import clickable.zones.testTag
import java.util.Locale
import fr.melrovik.app.R

object ParkingTypeOptions {

    /**
     * Renders the parking type options.
     *
     * @param viewState [ParkingTypeViewState] to render
     * @param onSelected Callback that triggers when one of the parking types is selected
     */
    @Composable
    fun renderOptions(
        viewState: ParkingTypeViewState,
        onSelected: (ParkingLocation) -> Unit
    ) {
        ScrollWithFooter(horizontalPadding = 0.dp) {
            titleText(
                text = stringResource(R.string.parking_type_title),
                topPadding = 0.dp,
                bottomPadding = 40.dp
            )
            markdownLabel(text = stringResource(R.string.parking_type_description))

            Spacer(modifier = Modifier.height(16.dp))

            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An empty values list leaves the column empty while the title and description
                // still show. A repeated value gives repeated cards that share one test tag.
                for (value in viewState.values) {
                    // The test tag is the enum name lowercased with Locale.ROOT, so Garage always
                    // becomes "garage" whatever the device locale.
                    Card(
                        modifier = Modifier.testTag(id = value.name.lowercase(Locale.ROOT)),
                        title = {
                            Text(
                                text = stringResource(getTitle(value))
                            )
                        },
                        subtitle = {
                            Image(
                                painter = painterResource(id = getIcon(value)),
                                contentDescription = null,
                                modifier = Modifier.size(60.dp),
                            )
                        },
                        onClick = { onSelected(value) }
                    )
                }
            }
        }
    }

    /**
     * Because the when is exhaustive, adding a ParkingLocation entry fails to compile until it has
     * a title string here.
     */
    @StringRes
    private fun getTitle(value: ParkingLocation): Int =
        when (value) {
            ParkingLocation.Garage -> R.string.parking_garage
            ParkingLocation.Parking -> R.string.parking_parking_lot
            ParkingLocation.Outside -> R.string.parking_outside
        }

    /**
     * Likewise, every ParkingLocation entry must have an icon here, or the build fails.
     */
    @DrawableRes
    private fun getIcon(value: ParkingLocation): Int =
        when (value) {
            ParkingLocation.Garage -> R.drawable.ic_parking_garage
            ParkingLocation.Parking -> R.drawable.ic_parking_lot
            ParkingLocation.Outside -> R.drawable.ic_parking_outside
        }
}
