/*
 * Renders the body of an unpaid-bills dialog in Compose. unpaidBills draws a rounded column with a
 * header titled from viewState.unpaidBillsCount and an intro paragraph. Below that it shows either
 * a loader or one billItem card for each entry in viewState.bills. Each card shows the contract's
 * title, formatted amount, optional icon, subtitle and description, and a pay button. That button
 * hands the card's IxtaDorViewData back through onBillClick, and the header's close action calls
 * onDismiss. No state is kept here apart from the remembered scroll position.
 */
package app.insurance.unpaidbills

import app.unpaid.viewstate.IxtaDorViewData
import app.unpaid.viewstate.UnpaidBillsDialogViewState
import app.checkbox.ButtonContent as StatusIndicator
import app.checkbox.ButtonSize
import app.dialog5.CloseableTitleBar
import app.dialog5.DialogButtonDefaults as ButtonDefaults
import app.dialog5.LoadingButton
import app.ui.cardselect.ContentWidgets.surface as ContentSurface
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.Text
import androidx.compose.foundation.background
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.draw.clip
import app.R
import clickable.zones.testTag as withTestTag
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.Typography as AppTypography
import app.dialog7.ShowDialogTitleWithActions as DialogHeader
import app.summary2.SummaryLoader
import app.text2.formatDecimal

/**
 * Draws one bill card. Its index is used only to build the button's test tag, so index 2 gives
 * "unpaid_bill_2_button".
 */
@Composable
private fun billItem(
    index: Int,
    ixtaDorViewData: IxtaDorViewData,
    onBillClick: (IxtaDorViewData) -> Unit,
) {
    ContentSurface {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets the title take the row's leftover width, which keeps the amount
                // indicator at the row's end. A null title is shown as empty text rather than
                // being skipped.
                Text(
                    text = ixtaDorViewData.contractInfo.title.orEmpty(),
                    modifier = Modifier.weight(1f),
                    color = AppColors.palette01,
                    style = AppTypography.titleSmall,
                )
                StatusIndicator(
                    containerColor = AppColors.palette09,
                    size = ButtonSize.Medium(),
                ) {
                    Text(text = ixtaDorViewData.amount.formatDecimal())
                }
            }

            Spacer(modifier = Modifier.height(4.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is optional. When it is null, no image is drawn and the text column
                // starts at its 10dp padding from the row's start.
                ixtaDorViewData.contractInfo.icon?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier
                            .size(44.dp),
                    )
                }
                Column(
                    modifier = Modifier
                        .padding(start = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // Subtitle and description are each skipped when null. When shown, each is cut
                    // to one line with an ellipsis, so long contract text cannot change the card's
                    // height.
                    ixtaDorViewData.contractInfo.subtitle?.let {
                        Text(
                            text = it,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.bodySmall,
                        )
                    }
                    ixtaDorViewData.contractInfo.description?.let {
                        Text(
                            text = it,
                            color = AppColors.palette01,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.labelMedium,
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            // isLoading is fixed at false here, so this card's button never shows a loading state.
            // A click passes the whole IxtaDorViewData of this card, not its index.
            LoadingButton(
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .withTestTag(
                            "unpaid_bill_${index}_button",
                        ),
                isLoading = false,
                buttonText = stringResource(R.string.insurance_unpaidbills_button_payBill),
                colors = ButtonDefaults.primaryColors(),
                onClick = {
                    onBillClick(ixtaDorViewData)
                },
            )
        }
    }
}

// default for unpaidBills onDismiss
private fun noOp() {}

// default for unpaidBills onBillClick
private fun ignoreBill(data: IxtaDorViewData) {}

/**
 * Both handlers default to functions that do nothing, so a caller can show the dialog without
 * wiring dismiss or bill clicks.
 */
@Composable
fun unpaidBills(
    viewState: UnpaidBillsDialogViewState,
    onDismiss: () -> Unit = ::noOp,
    onBillClick: (IxtaDorViewData) -> Unit = ::ignoreBill,
) {
    // clip comes before background so the surface colour is drawn inside the 15dp rounded corners.
    // In the reverse order, the square background would show past the rounding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(15.dp))
            .background(AppColors.surface)
            .height(IntrinsicSize.Min),
    ) {
        // Both header slots use the same plural resource with unpaidBillsCount. The count picks
        // the quantity form, for example 1 selects the singular form, and it is not read from
        // bills.size.
        DialogHeader(
            {
                CloseableTitleBar(
                    onDismiss,
                    Modifier.withTestTag("popup_quit"),
                    pluralStringResource(R.plurals.insurance_unpaidbills_title, viewState.unpaidBillsCount),
                )
            },
            {
                Text(
                    text = pluralStringResource(R.plurals.insurance_unpaidbills_title, viewState.unpaidBillsCount),
                    color = AppTheme.colors.onSurface,
                )
            },
        )
        // verticalScroll is applied before padding, so the 20dp padding scrolls along with the
        // content instead of staying fixed around it.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = stringResource(R.string.insurance_unpaidbills_paragraph_weFindTheseBills),
                textAlign = TextAlign.Center,
                style = AppTypography.titleMedium,
            )
            // While isLoading is true, bills are not drawn even if the list already has entries.
            // When it is false and bills is empty, only the intro paragraph appears.
            if (viewState.isLoading) {
                SummaryLoader(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
            } else {
                // forEachIndexed supplies each bill's position in the list, which billItem turns
                // into that card's test tag.
                viewState.bills.forEachIndexed { index, bill ->
                    billItem(index, bill, onBillClick)
                }
            }
        }
    }
}
