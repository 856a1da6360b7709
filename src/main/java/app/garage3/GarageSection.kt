package app.garage3

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import garage.details.GarageDetailsViewData

/**
 * Composable function that displays the main content area for the garage details feature.
 *
 * This component presents:
 * - A [GarageContactItem] composable with action buttons depending on available garage data.
 * - A [GarageCard] composable with the garage's details.
 *
 * The content adapts dynamically based on the [GarageDetailsViewData] state.
 * The layout is scrollable to accommodate varying content lengths.
 *
 * @param modifier Modifier to be applied to the layout container.
 * @param garage The current garage details state.
 * @param onPhoneClick Optional callback invoked when the phone button is clicked.
 * @param onAddressClick Optional callback invoked when the map button is clicked.
 * @param onWebsiteClick Optional callback invoked when the website link is clicked.
 */

@Composable
fun GarageSection(
    modifier: Modifier = Modifier,
    garage: GarageDetailsViewData,
    onPhoneClick: ((String) -> Unit)?,
    onAddressClick: ((String) -> Unit)?,
    onWebsiteClick: ((String) -> Unit)?
) {
    // The contact buttons sit in the body and the garage card in the footer. onPhoneClick goes to
    // both, so the same handler must work when called from either place.
    LeoScrollableContentPage(
        modifier = modifier,
        content = {
            GarageContactItem(
                modifier = Modifier.padding(horizontal = 20.dp),
                garage = garage,
                onAddressClick = onAddressClick,
                onPhoneClick = onPhoneClick,
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        footer = {
            GarageCard(
                garage = garage,
                onAddressClick = onAddressClick,
                onPhoneClick = onPhoneClick,
                onWebsiteClick = onWebsiteClick,
            )
        }
    )
}
