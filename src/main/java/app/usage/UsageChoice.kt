/*
 * Builds a screen where the user picks one HqType, with one clickable card for each enum entry.
 * showChoiceScreen lays out the page, and for each entry the private helpers supply the card's
 * title, an optional note and an icon chosen from both that entry and viewState.hqType. A click
 * only passes the chosen value to onChoiceSelected, and the screen holds no state of its own. When
 * viewState.error is set, a toast shows the technical error text, and onErrorDisplayed is given to
 * it as its onDisplayed callback.
 */
package app.usage

import app.checkbox.LeoScrollableContentPage
import app.checkbox.ShowToastEffect
import app.checkbox.titleText
import app.ui.alert.LeoItemRectangle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import clickable.zones.testTag
import hq.usage.HqType
import hq.usage.HQUsageViewState as HqUsageViewState
import housing.type.HousingType
import fr.melrovik.app.R

@Composable
private fun renderUsageNote(usage: HqType) {
    // Only Renting gets a note; Main and Secondary emit nothing, so their cards have no
    // description. The when has no else branch, so adding an HqType entry fails to compile until
    // it is handled here.
    when (usage) {
        HqType.Renting -> {
            Text(text = stringResource(R.string.hq_usage_rent_description))
        }

        HqType.Main, HqType.Secondary -> Unit
    }
}

@Composable
private fun renderHqTypeIcon(
    usage: HqType,
    hqType: HousingType,
) {
    val iconModifier = Modifier.height(75.dp)

    Image(
        painter = painterResource(
            when (hqType) {
                HousingType.House -> when (usage) {
                    HqType.Main -> R.drawable.avd_house_icon
                    HqType.Secondary -> R.drawable.avd_house_second_icon
                    HqType.Renting -> R.drawable.avd_rent_house_icon
                }

                HousingType.Apartment -> when (usage) {
                    HqType.Main -> R.drawable.avd_apartment_icon
                    HqType.Secondary -> R.drawable.avd_apartment_second_icon
                    HqType.Renting -> R.drawable.avd_rent_apartment_icon
                }

                HousingType.Student -> R.drawable.avd_student_icon
            },
        ),
        contentDescription = null,
        modifier = iconModifier,
    )
}

@Composable
private fun renderUsageTitle(usage: HqType) {
    Text(
        text = stringResource(
            when (usage) {
                // Like the other helpers, this when must list every HqType entry, because each
                // card needs a title.
                HqType.Main -> R.string.hq_usage_main
                HqType.Renting -> R.string.hq_usage_rent
                HqType.Secondary -> R.string.hq_usage_second
            },
        ),
    )
}

@Composable
fun showChoiceScreen(
    viewState: HqUsageViewState,
    onErrorDisplayed: () -> Unit,
    onChoiceSelected: (HqType) -> Unit,
) {
    LeoScrollableContentPage(
        horizontalPadding = 0.dp,
        toast = {
            ShowToastEffect(
                visible = viewState.error,
                onDisplayed = onErrorDisplayed,
                content = { Text(text = stringResource(R.string.technical_error)) },
            )
        },
    ) {
        titleText(
            text = stringResource(R.string.hq_usage_title),
            topPadding = 0.dp,
            bottomPadding = 12.dp,
        )
        Spacer(modifier = Modifier.height(20.dp))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Cards follow the enum's declaration order. Each card's test tag is the lowercased
            // entry name, for example Renting becomes "renting", so renaming an entry also changes
            // the tag that UI tests look up. The 88dp minimum height is there so that cards
            // without a note still line up with the Renting card.
            HqType.entries.forEach { usage ->
                LeoItemRectangle(
                    modifier = Modifier
                        .heightIn(min = 88.dp)
                        .testTag(usage.name.lowercase()),
                    onClick = {
                        onChoiceSelected(usage)
                    },
                    description = {
                        renderUsageNote(usage = usage)
                    },
                    title = {
                        renderUsageTitle(usage = usage)
                    },
                    icon = {
                        renderHqTypeIcon(
                            usage = usage,
                            hqType = viewState.hqType,
                        )
                    },
                )
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        Text(text = stringResource(R.string.hq_usage_information))
    }
}
