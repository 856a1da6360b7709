/*
 * Renders the amendment confirmation screen from a ConfirmationViewState. PolicyContent puts a
 * scrolling body above a footer, and the body stays empty while viewState.viewData is null. The
 * body stacks a title and an icon, then an optional price summary, the current contract card,
 * optional previous-contract and insurance cards, and an optional info footer, with fixed spacers
 * between them. The private composables each draw one piece of the view data and keep no state.
 * Taps leave the screen only through the two callbacks passed to PolicyContent: the first from the
 * footer button, the second from an InfoCard footer.
 */
package app.ui.policy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.amendment.AMDTConfirmationContractViewData
import app.amendment.CardContent
import app.amendment.AMDTConfirmationViewState as ConfirmationViewState
import app.amendment.InsuranceCardViewData
import app.amendment.PricingViewData
import app.checkbox.markdownLabel
import app.checkbox.titleText as pageTitle
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.dialog5.displayButtons as dialogButtons
import app.markdown.MarkdownToken
import app.markdown.MarkdownRenderer.TextOption.TextOptionColor
import app.markdown.MarkdownRenderer.TextOption.TextOptionFont
import app.text2.formatCurrency
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.outlinedSurface
import app.ui.cardselect.ContentWidgets.simpleTextButton
import app.ui.cardselect.ContentWidgets.surface
import fr.melrovik.app.R

/**
 * Picks the layout from the CardContent variant. Text is shown as centered markdown and never
 * calls onClick. InfoCard resolves a string resource and puts it in a full-width text button that
 * calls onClick.
 */
@Composable
private fun ConfirmationFooter(
    viewData: CardContent,
    onClick: () -> Unit = {},
) {
    when (viewData) {
        is CardContent.Text -> {
            markdownLabel(
                text = viewData.value,
                style = Typography.bodyLarge,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
        }
        is CardContent.InfoCard -> {
            simpleTextButton(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The resource is resolved inside the button's content lambda, so the markdown
                // text follows the current configuration on recomposition.
                val markdownText = stringResource(viewData.resId)
                markdownLabel(
                    text = markdownText,
                ) {
                    // Both addOption calls register MarkdownToken.Code, so each code span gets the
                    // palette02 color from this call and the font from the next one.
                    addOption(
                        MarkdownToken.Code,
                        TextOptionColor(
                            AppColors.palette02,
                        ),
                    )
                    // Code spans are rendered with the monospace font family.
                    val font =
                        FontFamily.Monospace
                    addOption(
                        MarkdownToken.Code,
                        TextOptionFont(
                            font,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Draws an optional section title, then a card with an optional header, an icon and title row, the
 * effect date line and an optional summary.
 */
@Composable
private fun ContractCard(viewData: AMDTConfirmationContractViewData) {
    viewData.sectionTitle?.let {
        Text(
            text = it,
            style = Typography.titleLarge,
        )
        // The spacer is inside the let, so the 8.dp gap appears only when a section title exists.
        Spacer(modifier = Modifier.height(8.dp))
    }
    surface(
        modifier =
            Modifier.fillMaxWidth(),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(Dimens.contentPadding),
        ) {
            viewData.contractHeader?.let {
                markdownLabel(
                    text = it,
                    style = Typography.bodyLarge,
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With no icon, the text column still keeps its 12.dp start padding and sits at
                // the card's inner edge.
                viewData.productIcon?.let { icon ->
                    Image(
                        painter =
                            painterResource(
                                icon,
                            ),
                        contentDescription = null,
                        modifier =
                            Modifier.width(56.dp).align(
                                Alignment.CenterVertically,
                            ),
                    )
                }
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.padding(start = 12.dp),
                ) {
                    // Title and subtitle are each capped at two lines and end in an ellipsis, so
                    // long product names cannot push the row taller.
                    Text(
                        text = viewData.productTitle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = Typography.titleLarge,
                    )
                    Text(
                        text = viewData.productSubtitle,
                        color = AppColors.palette05,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = Typography.bodyMedium,
                    )
                }
            }
            // A null effectDateTime becomes an empty label, which still takes part in the column's
            // 6.dp spacing.
            markdownLabel(
                text = viewData.effectDateTime.orEmpty(),
                style = Typography.bodyLarge,
            )
            viewData.contractSummary?.let {
                markdownLabel(
                    text = it,
                    style = Typography.bodyLarge,
                )
            }
        }
    }
}

/**
 * Title and description are resource ids resolved here, so the view data carries no resolved text
 * for this card.
 */
@Composable
private fun InsuranceCard(viewData: InsuranceCardViewData) {
    outlinedSurface(
        modifier =
            Modifier.fillMaxWidth(),
        containerColor = AppColors.palette01,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(Dimens.contentPadding),
        ) {
            Text(
                text = stringResource(viewData.title),
                style = Typography.titleMedium,
            )
            markdownLabel(
                text = stringResource(viewData.description),
                style = Typography.bodyLarge,
            )
        }
    }
}

@Composable
private fun AmountSummary(viewData: PricingViewData) {
    // Builds a single line of three styled runs: a label, the formatted price in palette02, and a
    // billing period. The trailing spaces sit inside the first two styles, so the gaps take on
    // those sizes.
    val annotatedString = buildAnnotatedString {
        withStyle(Typography.titleSmall.toSpanStyle()) {
            append(stringResource(R.string.cb_value))
            append(" ")
        }
        withStyle(
            Typography.headlineSmall
                .copy(color = AppColors.palette02)
                .toSpanStyle(),
        ) {
            append(viewData.price.formatCurrency())
            append(" ")
        }
        withStyle(Typography.bodyMedium.toSpanStyle()) {
            // isPaidMonthly true picks cb_month and false picks cb_contract. A monthly plan
            // therefore reads as the label, then the price, then the month text.
            append(
                stringResource(
                    if (viewData.isPaidMonthly) R.string.cb_month else R.string.cb_contract,
                ),
            )
        }
    }

    // The annotated line is centered across the full width, so its three runs stay together as one
    // centered block.
    Text(
        text = annotatedString,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.height(8.dp))
    // The regulation hint is a resource id shown centered under the price, and the 20.dp spacer
    // after it separates the summary from the contract card.
    Text(
        text = stringResource(viewData.regulationHint),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = Typography.bodyLarge,
    )
    Spacer(modifier = Modifier.height(20.dp))
}

/**
 * Entry point for the screen. Both callbacks default to no-ops, so previews or callers can leave
 * out actions they do not handle.
 */
@Composable
internal fun PolicyContent(
    viewState: ConfirmationViewState,
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {},
) {
    scrollWithFooterContent(
        footer = {
            val buttonText = viewState.viewData?.buttonText
            if (buttonText != null) {
                dialogButtons(
                    primaryText = stringResource(buttonText),
                    onPrimaryClick = onFirstAction,
                )
            }
        },
        modifier = Modifier.fillMaxSize(),
    ) {
        // Everything in the body depends on viewData. While it is null, only the footer slot is
        // evaluated, and that slot also shows nothing.
        viewState.viewData?.let { data ->
            pageTitle(
                topPadding = 0.dp,
                text = data.title,
            )
            // The header icon is 100.dp wide and centered horizontally within the scrolling
            // column.
            Image(
                painter = painterResource(data.icon),
                contentDescription = null,
                modifier = Modifier.width(100.dp).align(Alignment.CenterHorizontally),
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Pricing is optional. When it is absent, the summary and its own 8.dp and 20.dp
            // spacers are skipped entirely.
            viewState.viewData?.pricingViewData?.let { pricing ->
                AmountSummary(pricing)
            }
            ContractCard(data.contractViewData)
            // Each optional card wraps its 20.dp spacer in the same let, so skipped cards leave no
            // empty gaps.
            data.previousContractViewData?.let { previousContractViewData ->
                Spacer(modifier = Modifier.height(20.dp))
                ContractCard(previousContractViewData)
            }
            data.insuranceCardViewData?.let { insuranceCardViewData ->
                Spacer(modifier = Modifier.height(20.dp))
                InsuranceCard(insuranceCardViewData)
            }
            // This 30.dp gap is always added, whether or not an info footer follows.
            Spacer(modifier = Modifier.height(30.dp))
            data.infoFooter?.let {
                // onSecondAction reaches the user only when infoFooter is the InfoCard variant. A
                // Text footer ignores it.
                ConfirmationFooter(it, onSecondAction)
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
