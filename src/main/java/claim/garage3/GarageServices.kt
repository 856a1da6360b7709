/*
 * Draws a scrollable page with a header, a subtitle and then one tappable card for each entry in
 * viewState.services, kept in list order. Each card takes its title and detail text from string
 * resources picked by its service value. A tap on a card calls onClickService with that card's
 * service.
 */
package claim.garage3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.cardselect.ContentWidgets.card as SurfaceCard
import app.checkbox.AppText
import app.checkbox.titleText as PageHeader
import app.checkbox.LeoScrollableContentPage as ScrollableContentPage
import app.theme.Typography as AppTypography
import fr.melrovik.app.R

@Composable
fun ServicesScreen(
    viewState: ServicesViewState,
    onClickService: (GarageAppointmentService) -> Unit,
) {
    ScrollableContentPage {
        PageHeader(
            text = stringResource(R.string.services_title_text),
            topPadding = 0.dp,
            bottomPadding = 32.dp,
        )
        Text(
            text = stringResource(R.string.services_subtitle_text),
        )
        Spacer(modifier = Modifier.height(20.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // Cards follow the order of viewState.services, and an empty list leaves only the
            // header and subtitle.
            for (service in viewState.services) {
                // Each lambda captures its own loop value, so a tap reports the service its card
                // shows.
                ServiceItem(
                    service = service,
                    onClick = { onClickService(service) }
                )
            }
        }
    }
}

@Composable
private fun ServiceItem(
    service: GarageAppointmentService,
    onClick: () -> Unit
) {
    // The whole card is the click target, not just the text.
    SurfaceCard(onClick = onClick) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            modifier = Modifier.padding(20.dp)
        ) {
            // This when lists both services with no else branch, so a new GarageAppointmentService
            // value will not compile here until it has a heading.
            val serviceName = when (service) {
                GarageAppointmentService.AppraisalThenRepairs -> R.string.services_list_first_option_heading
                GarageAppointmentService.AppraisalAndRepairsAtSameTime -> R.string.services_list_second_option_heading
            }
            AppText(
                text = stringResource(serviceName),
                style = AppTypography.titleMedium,
            )
            // This uses the same pairing as the heading, so the first and second option strings
            // always stay with the same service.
            val serviceDetail = when (service) {
                GarageAppointmentService.AppraisalThenRepairs -> R.string.services_list_first_option_text
                GarageAppointmentService.AppraisalAndRepairsAtSameTime -> R.string.services_list_second_option_text
            }
            Text(
                text = stringResource(serviceDetail),
                style = AppTypography.body
            )
        }
    }
}
