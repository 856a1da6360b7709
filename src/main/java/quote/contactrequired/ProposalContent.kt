/*
 * Lays out the contact-required sheet. The title, the description, the consent card when there is
 * one, and the privacy link scroll together; the footer buttons depend on the kind of view data,
 * and the error toast sits below. The state comes in whole, and every action leaves through a
 * callback: nothing is held here.
 */
package quote.contactrequired

import analytics.EventHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.LeoCheckBoxCard
import app.checkbox.ScrollWithFooter
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog5.displayButtons as DialogButtons
import app.map.showTokenOrTechnicalError
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.simpleTextButton
import fr.melrovik.app.R

/**
 * The proposal to be contacted: a user who is already a first Leo user goes on as he is; any
 * other user ticks the consent box, then creates an account or signs in. The privacy policy link
 * calls onCloseClicked, and the error toast clears through onContactClicked.
 */
@Composable
internal fun ProposalContent(
    state: QuoteContactRequiredProposalViewState,
    tracker: EventHandler?,
    onCheckedChanged: (Boolean) -> Unit,
    onAlreadyConnected: () -> Unit,
    onConnectClicked: () -> Unit,
    onCreateAccountClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onContactClicked: () -> Unit,
) = ScrollWithFooter(
    footer = {
        when (val viewData = state.viewData) {
            // With DefaultViewData a single Continue button calls onAlreadyConnected; it stays
            // enabled while loading and only shows its loader. With ConsentedViewData, both
            // buttons are enabled only when consented is true and nothing is loading. For example,
            // consented true with isLoading true disables both, and the primary button shows its
            // loader.
            ConsentViewData.DefaultViewData -> DialogButtons(
                primaryText = stringResource(R.string.general_continue),
                primaryLoading = state.isLoading,
                onPrimaryClick = onAlreadyConnected,
            )
            is ConsentViewData.ConsentedViewData -> DialogButtons(
                primaryText = stringResource(R.string.end_user_registration),
                secondaryText = stringResource(R.string.profile_header_sign_in),
                primaryEnabled = viewData.consented && !state.isLoading,
                secondaryEnabled = viewData.consented && !state.isLoading,
                primaryLoading = state.isLoading,
                onPrimaryClick = onCreateAccountClicked,
                onSecondaryClick = onConnectClicked,
            )
        }
    },
    bottomContent = {
        showTokenOrTechnicalError(
            throwable = state.error,
            eventHandler = tracker,
            onToastDisplayed = onContactClicked,
        )
    },
) {
    titleText(text = stringResource(R.string.contact_required_title))
    markdownLabel(text = stringResource(R.string.contact_required_desc), style = Typography.titleMedium)
    Spacer(modifier = Modifier.height(24.dp))
    // The view data is read again here so that the body can smart-cast it on its own.
    val viewData = state.viewData
    // The checkbox card appears only for ConsentedViewData. It shows viewData.consented and
    // reports each new value through onCheckedChanged, so the box changes only once the caller
    // updates the state.
    if (viewData is ConsentViewData.ConsentedViewData) {
        LeoCheckBoxCard(checked = viewData.consented, onCheckedChange = onCheckedChanged) {
            markdownLabel(text = stringResource(R.string.consent_accept))
        }
    }
    // The privacy policy link is shown for both kinds of view data and calls onCloseClicked.
    simpleTextButton(onClick = onCloseClicked) {
        markdownLabel(text = stringResource(R.string.privacy_policy))
    }
}
