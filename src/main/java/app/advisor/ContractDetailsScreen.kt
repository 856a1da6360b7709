/*
 * Renders a scrollable page that explains an exclusion. The page shows a centred title, a 64dp
 * image and a centred markdown description, followed by a card that holds an info title and an
 * info description. The ExclusionType value supplies every resource id in the body. The footer
 * holds two dialog buttons with fixed labels, and their clicks go straight to the caller's
 * callbacks. The function keeps no state of its own, so the same viewData always produces the same
 * layout.
 */
package app.advisor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.Typography as AppTypographyInstance
import app.ui.cardselect.InfoCard
import app.checkbox.LeoScrollableContentPage
import app.checkbox.markdownLabel as MarkdownLabel
import app.checkbox.titleText as PageTitle
import app.dialog5.DialogButtonDefaults as AppButtonDefaults
import app.dialog5.displayButtons as DialogButtons
import eligibility2.ExclusionCategory as ExclusionType
import fr.melrovik.app.R

/**
 * Both callbacks default to empty lambdas. The buttons still appear, but a click does nothing
 * unless the caller passes a handler.
 */
@Composable
fun showContent(
    viewData: ExclusionType,
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {}
) {
    LeoScrollableContentPage(
        modifier = Modifier.fillMaxSize(),
        footer = {
            val secondaryText = stringResource(R.string.transfer_status_no_exclusion_page_button2)
            val secondaryColors = AppButtonDefaults.secondaryColors()
            DialogButtons(
                primaryText = stringResource(R.string.transfer_status_view_state_button1_subtitle),
                secondaryText = secondaryText,
                primaryColors = AppButtonDefaults.primaryColors(),
                secondaryColors = secondaryColors,
                onPrimaryClick = onPrimaryAction,
                onSecondaryClick = onSecondaryAction
            )
        }
    ) {
        // Modifier.align(Alignment.CenterHorizontally) only works inside a ColumnScope, so the
        // content lambda runs with a column receiver. Each child that should be centred must ask
        // for it, as the title, image and description do here.
        PageTitle(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            text = stringResource(viewData.titleRes)
        )
        Spacer(Modifier.height(30.dp))
        // contentDescription is null, so accessibility services skip the image. The title and
        // description text carry the meaning instead.
        Image(
            painter = painterResource(viewData.imageRes),
            contentDescription = null,
            modifier = Modifier.size(64.dp).align(Alignment.CenterHorizontally)
        )
        Spacer(Modifier.height(20.dp))
        MarkdownLabel(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(viewData.descriptionRes),
            style = AppTypographyInstance.body,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(20.dp))
        // Card holding the two informational texts
        InfoCard {
            // Alignment.Start left-aligns the two info texts inside the card, unlike the centred
            // texts above it.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                MarkdownLabel(text = stringResource(viewData.infoTitleRes))
                MarkdownLabel(text = stringResource(viewData.infoDescriptionRes))
            }
        }
        // Leaves 20dp of space below the card at the end of the scrolling content.
        Spacer(Modifier.height(20.dp))
    }
}
