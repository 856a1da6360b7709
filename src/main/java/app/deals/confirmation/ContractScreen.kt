/*
 * Renders the deal confirmation screen in Compose from a DealsConfirmationViewState.
 * ContractScreen puts a scrollable body above a footer button. The body, ContractDetailsContent,
 * stacks a title, the deal value block, a subtitle, the contract card and a second button.
 * ContractAmount picks its large number and caption from viewState.type, and ContractCard draws
 * the optional icon and texts of the card data. The two click callbacks of ContractScreen go to
 * separate buttons: onClick to the footer and onSecondaryClick to the button inside the body.
 */
package app.deals.confirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.contract.list2.ContractCardViewData
import app.dialog5.displayButtons as DialogButtons
import app.theme.AppColors
import app.theme.Typography
import app.ui.cardselect.ContentWidgets
import deals.code.DealValueType
import fr.melrovik.app.R

/**
 * Body of the scroll area, laid out top to bottom with 20 dp gaps and centred horizontally, except
 * the subtitle, which is aligned to the start edge.
 */
@Composable
private fun ContractDetailsContent(
    modifier: Modifier = Modifier,
    viewState: DealsConfirmationViewState,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        titleText(text = stringResource(id = R.string.terminations_waiting_step6_title))

        Spacer(modifier = Modifier.height(20.dp))

        ContractAmount(viewState = viewState)

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            modifier = Modifier
                .align(Alignment.Start),
            text = stringResource(id = R.string.terminations_waiting_step6_subtitle),
            color = AppColors.palette18,
            style = Typography.bodyLarge,
        )

        Spacer(modifier = Modifier.height(20.dp))

        // When the view state has no contract the card is left out entirely, and only the spacers
        // around it remain.
        viewState.contract?.let { ContractCard(contractCardViewData = it) }

        Spacer(modifier = Modifier.height(20.dp))

        // This button receives only secondaryText and onPrimaryClick, and its click runs the
        // onClick passed to this function, which ContractScreen fills with onSecondaryClick.
        DialogButtons(
            horizontalPadding = 0.dp,
            secondaryText = stringResource(id = R.string.deals_details_cta_primary),
            onPrimaryClick = onClick,
        )
    }
}

/**
 * Draws one contract as a surface with an optional 56 dp icon beside a column of up to three
 * texts, and skips each null field of the card data.
 */
@Composable
private fun ContractCard(contractCardViewData: ContractCardViewData) {
    ContentWidgets.surface(
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    contractCardViewData.icon?.let { resId ->
                        Image(
                            painter = painterResource(id = resId),
                            contentDescription = null,
                            modifier = Modifier.size(56.dp),
                        )
                    }
                    Column(
                        modifier = Modifier.padding(start = 10.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // Title and subtitle are cut to one line with an ellipsis, while the
                        // description below them may wrap over several lines.
                        contractCardViewData.title?.let { title ->
                            Text(
                                text = title,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = Typography.titleSmall,
                            )
                        }
                        contractCardViewData.subtitle?.let { subtitle ->
                            Text(
                                text = subtitle,
                                color = AppColors.palette18,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = Typography.bodyMedium,
                            )
                        }
                        contractCardViewData.description?.let { description ->
                            Text(
                                text = description,
                                color = AppColors.palette18,
                                style = Typography.bodyLarge,
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * Public entry point: the footer button is passed separately from the scrollable content, with
 * onClick on the footer and onSecondaryClick on the button inside the body.
 */
@Composable
fun ContractScreen(
    viewState: DealsConfirmationViewState,
    onClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
) {
    scrollWithFooterContent(
        modifier = Modifier.fillMaxSize(),
        footer = {
            DialogButtons(
                primaryText = stringResource(id = R.string.eob_next),
                onPrimaryClick = onClick,
            )
        },
        scrollableContent = {
            ContractDetailsContent(viewState = viewState, onClick = onSecondaryClick)
        },
    )
}

/**
 * Shows the deal value on a highlighted surface as a large number over a caption, both chosen by
 * viewState.type.
 */
@Composable
private fun ContractAmount(viewState: DealsConfirmationViewState) {
    ContentWidgets.surface(
        modifier = Modifier.fillMaxWidth(),
        containerColor = AppColors.highlightBackground,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                when (viewState.type) {
                    // A null type is shown the same way as an amount: the value followed by a euro
                    // sign, so a value of 15.0 renders as 15.0€ with its decimal kept.
                    DealValueType.AMOUNT, null -> {
                        Text(
                            text = "${viewState.value}€",
                            style = Typography.displayLarge,
                        )
                        Text(
                            modifier = Modifier
                                .padding(bottom = 20.dp)
                                .fillMaxWidth(),
                            text = stringResource(R.string.deal_details_amount),
                            textAlign = TextAlign.Center,
                        )
                    }

                    // Percentages are shown as a discount with a leading minus, and toInt drops
                    // the fraction, so a value of 12.7 renders as -12%.
                    DealValueType.PERCENTAGE -> {
                        Text(
                            text = "-${viewState.value?.toInt()}%",
                            style = Typography.displayLarge,
                        )
                        Text(
                            modifier = Modifier
                                .padding(bottom = 20.dp)
                                .fillMaxWidth(),
                            text = stringResource(R.string.deals_details_discounts),
                            textAlign = TextAlign.Center,
                        )
                    }

                    // Months print the raw value, so 3.0 appears as 3.0, while the caption below
                    // comes from a plural resource.
                    DealValueType.MONTH -> {
                        Text(
                            text = "${viewState.value}",
                            style = Typography.displayLarge,
                        )
                        // The plural form is chosen by the whole number of months, using count 1
                        // when value is null, and the value itself (or 0) is the format argument,
                        // so 3.0 selects the form for 3 and passes 3.0 in.
                        Text(
                            modifier = Modifier
                                .padding(bottom = 20.dp)
                                .fillMaxWidth(),
                            text = pluralStringResource(
                                id = R.plurals.home_menu_deals_free_months_discount_description,
                                count = viewState.value?.toInt() ?: 1,
                                viewState.value ?: 0,
                            ),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    )
}
