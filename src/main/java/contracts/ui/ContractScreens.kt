/*
 * Builds a scrollable Compose screen that shows a deal summary and an optional contract card above
 * a footer holding one primary apply button. ContractScreen hands the view state to
 * ContractInfoSection, which stacks a title, ContractSummaryBlock, a body text and ContractCard
 * from top to bottom. The footer reads the loading and enabled flags from that same state.
 * ContractSummaryBlock chooses how the headline value is shown from the state's value type.
 * Nothing here holds state of its own, so the output depends only on the passed DorveRenViewState
 * and the primary callback.
 */
package contracts.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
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
import app.checkbox.LeoScrollableContentPage
import app.contract.list2.ContractCardViewData
import app.dialog5.displayButtons as DialogButtons
import app.theme.AppColors
import app.theme.Typography
import app.ui.cardselect.ContentWidgets
import dorveren.DorveRenViewState
import deals.code.DealValueType
import fr.melrovik.app.R

/**
 * Default for the primary callback, so the screen can be shown without wiring an action; a click
 * then does nothing.
 */
private fun noOpAction(): Unit = Unit

@Composable
fun ContractScreen(
    modifier: Modifier = Modifier,
    viewState: DorveRenViewState,
    onPrimaryAction: () -> Unit = ::noOpAction
) {
    // The footer button's spinner and enabled state come straight from viewState, and its click is
    // forwarded unchanged to onPrimaryAction, so the caller owns what applying means.
    LeoScrollableContentPage(
        modifier = modifier,
        footer = {
            DialogButtons(
                primaryText = stringResource(R.string.s7_2_button_apply),
                primaryLoading = viewState.isLoading,
                onPrimaryClick = onPrimaryAction,
                primaryEnabled = viewState.isApplyEnabled
            )
        }
    ) {
        ContractInfoSection(viewState = viewState)
    }
}

@SuppressLint("ResourceType")
@Composable
private fun ContractInfoSection(modifier: Modifier = Modifier, viewState: DorveRenViewState) {
    // Children are centered across the full width and drawn in the order written, with fixed
    // spacers of 32, 20 and 16 dp between the blocks.
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = stringResource(R.string.s7_2_apply_title))

        Spacer(modifier = Modifier.height(32.dp))

        ContractSummaryBlock(viewState = viewState)

        Spacer(Modifier.height(20.dp))

        Text(
            text = stringResource(R.string.s7_2_compliant_body),
            color = AppColors.palette18,
            style = Typography.bodySmall
        )

        Spacer(Modifier.height(16.dp))

        // The card is drawn only when the state carries a contract; with null the section ends
        // after the body text and its spacer.
        viewState.contract?.let {
            ContractCard(contract = it)
        }
    }
}

@Composable
private fun ContractCard(contract: ContractCardViewData) {
    ContentWidgets.surface {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // Every card field is optional and is skipped when null. Without an icon, the text
                // column sits at the start of the row, keeping its 10 dp start padding.
                contract.icon?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier.size(56.dp)
                    )
                }

                Column(
                    modifier = Modifier.padding(start = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Title and subtitle are cut to one line with an ellipsis, while the
                    // description below may wrap over any number of lines.
                    contract.title?.let {
                        Text(
                            text = it,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = Typography.titleSmall
                        )
                    }
                    contract.subtitle?.let {
                        Text(
                            text = it,
                            color = AppColors.palette18,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = Typography.bodyMedium
                        )
                    }
                    contract.description?.let {
                        Text(
                            text = it,
                            color = AppColors.palette18,
                            style = Typography.bodyLarge
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun ContractSummaryBlock(viewState: DorveRenViewState) {
    ContentWidgets.surfaceWithDefaults {
        Column(
            Modifier.fillMaxWidth().padding(vertical = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon has a null content description, so accessibility services treat it as
            // decorative.
            Icon(
                painter = painterResource(R.drawable.ic_information),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppColors.palette06
            )

            Text(
                text = stringResource(R.string.s7_2_contract_summary_title),
                style = Typography.titleSmall
            )

            // The two padding calls apply in order, insetting the inner card 20 dp on each side
            // and 10 dp above and below inside the surface.
            ContentWidgets.card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(vertical = 10.dp),
                containerColor = AppColors.palette05
            ) {
                Column(Modifier.fillMaxWidth().padding(top = 4.dp), Arrangement.Top, Alignment.CenterHorizontally) {
                    // A null type falls into the AMOUNT branch, so the when always draws one of
                    // three layouts.
                    when (viewState.type) {
                        DealValueType.MONTH -> {
                            Text(viewState.value.toString(), style = Typography.displayLarge)

                            Text(
                                text = run {
                                    // The plural quantity and the format argument are derived
                                    // separately. The quantity is value converted to Int, or 1
                                    // when value is null, while the argument is the raw value, or
                                    // 0 when null. For a value of 3 the quantity 3 selects the
                                    // plural form, while a null value selects the quantity-1 form
                                    // with 0 as its argument.
                                    val value = viewState.value?.toInt() ?: 1
                                    pluralStringResource(
                                        R.plurals.deals_free_month_label,
                                        value,
                                        viewState.value ?: 0,
                                    )
                                },
                                modifier = Modifier.padding(bottom = 20.dp).fillMaxWidth(),
                                textAlign = TextAlign.Center
                            )
                        }

                        DealValueType.AMOUNT, null -> {
                            // The euro sign is appended directly after the value's default text,
                            // with no locale-aware number formatting.
                            Text("${viewState.value}€", style = Typography.displayLarge)
                            Text(
                                text = stringResource(R.string.deals_fixed_price_label),
                                modifier = Modifier.padding(bottom = 20.dp).fillMaxWidth(),
                                textAlign = TextAlign.Center
                            )
                        }

                        DealValueType.PERCENTAGE -> {
                            // The value is truncated by toInt before display, so a fractional
                            // value such as 12.7 is shown as -12%.
                            Text("-${viewState.value?.toInt()}%", style = Typography.displayLarge)
                            Text(
                                text = stringResource(R.string.s7_2_contract_summary_discount),
                                modifier = Modifier.padding(bottom = 20.dp).fillMaxWidth(),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }
    }
}
