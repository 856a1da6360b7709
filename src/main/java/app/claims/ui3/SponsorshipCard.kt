/*
 * Draws a clickable sponsorship card on a ContentWidgets surface. It has an image on each side
 * and, between them, a status badge, an offer line that embeds an amount, and a description. The
 * caller owns the tap behavior through onClick, while the card reports its own tracking event
 * through the optional EventHandler via whenVisible. The offer amount is
 * SponsorshipOffer.amountValue formatted by formatFrenchCurrency, except in inspection mode, where
 * a fixed text is used. This lets the preview at the end render with a null handler and without
 * reading that value.
 */
package app.claims.ui3

import analytics.EventHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.checkbox.ButtonSize
import app.checkbox.ButtonWithIcon as StatusIndicator
import app.text2.formatFrenchCurrency
import app.modifiers.whenVisible
import featureflags.SponsorshipConfig as SponsorshipOffer
import app.tracking2.TrackerView
import app.theme.AppColors
import app.theme.Typography
import app.ui.cardselect.ContentWidgets
import clickable.zones.testTag
import fr.melrovik.app.R

/**
 * onClick is handed to the surface, so the whole card is the tap target. eventHandler may be null.
 */
@Composable
internal fun SponsorshipCard(
    onClick: () -> Unit,
    eventHandler: EventHandler?
) {
    // The test tag sponsorship_card lets UI tests find the card. It is the last modifier in the
    // chain, after the padding and whenVisible.
    ContentWidgets.surface(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .whenVisible(
                action = {
                    reportSponsorClick(eventHandler)
                }
            )
            .testTag("sponsorship_card"),
        containerColor = MaterialTheme.colors.secondary,
        onClick = onClick,
        content = {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both side images are fixed at 72dp high and are decorative, with no content
                // description. The middle column takes the remaining width through weight 1f and
                // centers its three children with 8dp between them.
                Image(
                    painter = painterResource(id = R.drawable.ic_man_440),
                    modifier = Modifier.height(72.dp),
                    contentDescription = null
                )

                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The badge reuses ButtonWithIcon, imported as StatusIndicator, with a done
                    // icon and white content on the status background. No click action is passed
                    // in this call.
                    StatusIndicator(
                        containerColor = AppColors.statusIndicatorBackground,
                        icon = R.drawable.ic_done,
                        contentColor = AppColors.white,
                        label = stringResource(R.string.reassure_card_plan_status),
                        size = ButtonSize.Medium(),
                    )

                    // The amount text is passed as the format argument that fills the offer
                    // string's placeholder.
                    Text(
                        text = stringResource(
                            R.string.reassure_card_plan_offer,
                            // Previews show a fixed amount instead of the formatted one
                            if (LocalInspectionMode.current) "50 €" else SponsorshipOffer.amountValue.formatFrenchCurrency()
                        ),
                        style = Typography.bodyMedium
                    )

                    Text(
                        text = stringResource(R.string.reassure_card_plan_desc),
                        color = MaterialTheme.colors.onBackground,
                        style = Typography.bodyMedium,
                    )

                }

                Image(
                    painter = painterResource(id = R.drawable.ic_card_plan_end),
                    modifier = Modifier.height(72.dp),
                    contentDescription = null
                )

            }
        }
    )
}

/**
 * Tracks sponsorshipCard from TrackerView.FACTORY. Nothing is sent when the handler is null, as in
 * the preview.
 */
private fun reportSponsorClick(eventHandler: EventHandler?) {
    eventHandler?.track(TrackerView.FACTORY.sponsorshipCard)
}

/**
 * Wraps the card in MaterialTheme so that MaterialTheme.colors resolve, and passes an empty click
 * action and no handler.
 */
@Preview
@Composable
private fun SponsorshipCardPreview() {
    MaterialTheme {
        SponsorshipCard(
            onClick = { },
            eventHandler = null,
        )
    }
}
