/*
 * Draws the vehicle search method screen: a title that depends on the vehicle type, a prompt, and
 * two tall tappable cards, one for licence plate search and one for manual search. Both cards go
 * through showMethodButton, which fixes their size and sets the text style their content inherits.
 * The screen holds no state of its own; it only renders viewState and forwards taps to the
 * callbacks it is given.
 */
package app.exclusion.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.theme.Typography
import app.ui.cardselect.ContentWidgets
import app.vehicle.search2.QVehicleSearchingMethodViewState as VehicleSearchState
import app.vehicle.search2.VehicleType
import fr.melrovik.app.R

/**
 * Wraps content in a full-width card 138dp high that calls onClick when tapped; any material3 Text
 * inside without an explicit style takes displayMedium, because that Text defaults its style to
 * LocalTextStyle.
 */
@Composable
private fun showMethodButton(onClick: () -> Unit, content: @Composable () -> Unit) {
    ContentWidgets.surface(
        onClick = onClick,
        modifier = Modifier
            .height(138.dp)
            .fillMaxWidth()
    ) {
        CompositionLocalProvider(LocalTextStyle provides Typography.displayMedium) {
            content()
        }
    }
}

@Composable
fun VehicleSearchingMethodsScreen(
    viewState: VehicleSearchState,
    onClickLicencePlateMethod: () -> Unit,
    onClickManualMethod: () -> Unit
) {
    scrollWithFooterContent {
        titleText(
            topPadding = 0.dp,
            bottomPadding = 20.dp,
            text = stringResource(
                when (viewState.type) {
                    VehicleType.Car -> R.string.vehicle_exclusion_search_title_car
                    VehicleType.Moto -> R.string.vehicle_exclusion_search_title_motorcycle
                }
            )
        )

        // Outside showMethodButton, so this prompt keeps the surrounding text style rather than
        // displayMedium.
        Text(text = stringResource(id = R.string.vehicle_exclusion_search_pick_method))

        Spacer(modifier = Modifier.height(24.dp))

        showMethodButton(onClick = onClickLicencePlateMethod) {
            ContentWidgets.title(
                titleText = stringResource(id = R.string.vehicle_exclusion_search_licence_plate_search),
                titleIcon = painterResource(id = R.drawable.ic_scan_light)
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        showMethodButton(onClick = onClickManualMethod) {
            // Fills the card's height so CenterVertically centres the icon and label within the
            // 138dp; spacedBy puts 12dp between them.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = 16.dp, end = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val iconResource = when (viewState.type) {
                    VehicleType.Car -> R.drawable.ic_car_hand
                    VehicleType.Moto -> R.drawable.ic_motorcycle_hand
                }

                // A null contentDescription leaves the image out of accessibility output; the
                // label beside it names the option.
                Image(
                    painter = painterResource(id = iconResource),
                    contentDescription = null,
                    modifier = Modifier
                        .size(size = 64.dp)
                )

                Text(text = stringResource(id = R.string.vehicle_exclusion_search_manual_search))
            }
        }
    }
}
