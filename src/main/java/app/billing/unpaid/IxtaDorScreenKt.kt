/*
 * Draws a scrollable result screen for a regularization outcome: a centered error image, a heading
 * and a markdown body taken from string resource ids in the view state, then optional contract
 * details and an optional bank-account section, with a close button in the footer. Data flows one
 * way from RegularizationSuccessViewState into the composables, and the screen keeps no state of
 * its own. The two callbacks are its only outputs: onDismiss is wired to the footer button, and
 * onUpdateIbanClick is passed down to BankDetailsButton. When viewData is null, only the header
 * part is rendered.
 */
package app.billing.unpaid

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import regularization.RegularizationSuccessViewData
import regularization.RegularizationSuccessViewState
import app.ui.cardselect.ContentWidgets
import app.dialog5.displayButtons as DialogButtons
import app.dialog5.LoadingButtonTertiary
import app.text2.formatCurrency
import app.checkbox.markdownLabel as MarkdownLabel
import app.checkbox.ScrollWithFooter
import app.checkbox.ButtonContent as StatusIndicator
import app.checkbox.ButtonSize
import app.checkbox.titleText as TitleText
import app.theme.AppColors
import app.theme.Typography
import clickable.zones.testTag as withTestTag

/**
 * Builds a card with the contract title on the left and the amount in an error-colored indicator
 * on the right. Below them sit an optional icon, subtitle and description. Each optional field
 * that is null is left out. A null title becomes an empty string, so the row still shows the
 * amount.
 */
@Composable
private fun BillDetails(ixtaDorViewData: RegularizationSuccessViewData) {
    ContentWidgets.card {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)) {
            // Contract title with the outstanding amount
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the title take all width the indicator does not use, which keeps
                // the amount at the end of the row.
                Text(
                    text = ixtaDorViewData.contractCardViewData.title.orEmpty(),
                    modifier = Modifier.weight(1f),
                    style = Typography.bodySmall,
                    color = AppColors.palette18,
                )
                StatusIndicator(
                    containerColor = AppColors.error,
                    size = ButtonSize.Medium(),
                ) {
                    // How the amount appears depends entirely on the formatCurrency extension.
                    Text(
                        text = ixtaDorViewData.amount.formatCurrency(),
                    )
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With no icon, the text column starts at the card's left edge plus its own 10dp
                // start padding.
                ixtaDorViewData.contractCardViewData.icon?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier.size(44.dp),
                    )
                }
                Column(
                    modifier = Modifier.padding(start = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // Subtitle and description are each clipped to one line with an ellipsis, so
                    // long values do not change the card's height.
                    ixtaDorViewData.contractCardViewData.subtitle?.let {
                        Text(
                            text = it,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = Typography.bodyMedium,
                        )
                    }
                    ixtaDorViewData.contractCardViewData.description?.let {
                        Text(
                            text = it,
                            color = AppColors.palette18,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = Typography.labelLarge,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Public entry point. Both callbacks default to no-ops, so a caller may pass only the view state.
 */
@Composable
fun IxtaDorScreen(
    viewState: RegularizationSuccessViewState,
    onDismiss: () -> Unit = {},
    onUpdateIbanClick: () -> Unit = {}
) {
    // The footer is laid out outside the scrolling content, so the close button stays reachable
    // however long the body grows.
    ScrollWithFooter(
        footer = {
            DialogButtons(
                primaryText = stringResource(R.string.close_action),
                onPrimaryClick = onDismiss,
            )
        }
    ) {
        Image(
            painter = painterResource(R.drawable.ic_content_error_large),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        Spacer(modifier = Modifier.height(20.dp))
        // description and title are resource ids resolved with stringResource, so each must name
        // an existing string.
        TitleText(
            text = stringResource(viewState.description),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(10.dp))
        MarkdownLabel(
            text = stringResource(viewState.title),
            style = Typography.body,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(20.dp))

        // Everything below needs viewData. The two flags are checked separately, so both sections,
        // either one or neither may show, and each shown section is preceded by its own 12dp
        // spacer.
        viewState.viewData?.let { viewData ->
            BillDetails(viewData)

            if (viewData.showIbanUpdate) {
                Spacer(modifier = Modifier.height(12.dp))
                BankDetailsButton(onUpdateIbanClick)
            }
            if (viewData.showInfoPanel) {
                Spacer(modifier = Modifier.height(12.dp))
                ContentWidgets.simpleTextButton {

                }
            }
        }
    }
}

/**
 * Builds a full-width outlined panel with a title, an explanation and a centered button. The
 * button calls the callback received from IxtaDorScreen.
 */
@Composable
private fun BankDetailsButton(onUpdateIbanClick: () -> Unit) {
    ContentWidgets.outlinedSurface(
        modifier = Modifier.fillMaxWidth(),
        containerColor = AppColors.cardBackground,
    ) {
        Column(
            modifier = Modifier
                .padding(20.dp)
        ) {
            Text(
                text = stringResource(R.string.bank_acc_title),
                style = Typography.bodyLarge,
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = stringResource(R.string.bank_acc_description),
                style = Typography.body,
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The test tag gives UI tests a stable handle on this button, so changing the tag
            // string also changes what such lookups must use.
            LoadingButtonTertiary(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .withTestTag("bank_details_button"),
                text = stringResource(R.string.change_bank_account_action),
                onClick = onUpdateIbanClick
            )
        }
    }
}
