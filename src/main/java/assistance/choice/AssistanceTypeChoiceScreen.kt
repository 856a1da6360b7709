/*
 * Builds the assistance choice screen: a scrolling column with a title, a subtitle and one
 * tappable card per item of the view data, in list order. Each card's label is picked from the
 * item's assistance type by getAssistanceLabel, and each tap hands that item to the caller's
 * onItemClick.
 */
package assistance.choice

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.assistance11.AssistanceType
import app.card.ChoiceCard
import app.checkbox.ScrollWithFooter
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.Typography
import assistance4.AssistanceTypeChoice
import assistance4.AssistanceTypeChoiceItem
import fr.melrovik.app.R

/**
 * Resolves the item's own name string first and inserts it as the format argument of a template
 * picked by type. For example, a CarAxaAssistance0km item gets the free-for-x-km template, an
 * electric Km0 or Km50 item gets the electric template, and any other type, such as HouseFentaRen,
 * falls to the option-selected template.
 */
@Composable
private fun getAssistanceLabel(item: AssistanceTypeChoiceItem): String {
    return when (item.type) {
        AssistanceType.CarAxaElectricityAssistanceKm0,
        AssistanceType.CarAxaElectricityAssistanceKm50 -> {
            stringResource(R.string.car_details_assistance_electric, stringResource(item.name))
        }

        AssistanceType.CarAxaAssistance0km,
        AssistanceType.CarAxaAssistance50km -> {
            stringResource(R.string.car_details_assistance_free_for_x_km, stringResource(item.name))
        }

        else -> stringResource(R.string.car_details_assistance_option_selected, stringResource(item.name))
    }
}

/**
 * onItemClick defaults to doing nothing, so callers that only display the list may omit it.
 */
@Composable
fun AssistanceTypeChoiceScreen(
    viewData: AssistanceTypeChoice,
    onItemClick: (AssistanceTypeChoiceItem) -> Unit = {}
) {
    // The column supplies its own horizontal content padding, so the scroll container is given
    // none.
    ScrollWithFooter(horizontalPadding = 0.dp) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background)
                .padding(horizontal = Dimens.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            titleText(
                horizontalPadding = 0.dp,
                text = stringResource(id = R.string.car_details_assistance_title)
            )
            Spacer(modifier = Modifier.height(20.dp))
            markdownLabel(
                text = stringResource(id = R.string.car_details_assistance_subtitle),
                style = Typography.titleMedium
            )
            Spacer(modifier = Modifier.height(30.dp))
            // An empty item list leaves only the title and subtitle; every card, the last one
            // included, is followed by a 16dp spacer.
            viewData.items.forEach {
                // The 88dp minimum keeps cards the same height when labels are short, while longer
                // labels can still grow them; the icon has no content description, so the label is
                // the card's only text.
                ChoiceCard(
                    modifier = Modifier.heightIn(min = 88.dp),
                    onClick = { onItemClick(it) },
                    label = {
                        markdownLabel(
                            text = getAssistanceLabel(it),
                            style = Typography.displayMedium
                        )
                    },
                    icon = {
                        Image(
                            painter = painterResource(id = it.icon),
                            contentDescription = null
                        )
                    }
                )

                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

private val sampleViewData = AssistanceTypeChoice(
    R.string.car_details_assistance_title,
    listOf(
        AssistanceTypeChoiceItem(
            icon = R.drawable.ic_information,
            name = R.string.advisor_appointment_type_axa_assistance,
            type = AssistanceType.HouseFentaRen
        ),
        AssistanceTypeChoiceItem(
            icon = R.drawable.ic_information,
            name = R.string.advisor_appointment_type_axa_0km_assistance,
            type = AssistanceType.CarAxaAssistance0km
        )
    )
)
