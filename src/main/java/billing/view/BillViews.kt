/*
 * Renders a bill detail screen from a JalreRiaViewState, with a fixed footer button, an error
 * toast and a scrolling body. drawBillScreen decides between a loader and the content, then hands
 * the optional contract card to drawContractCard and each bill line to drawBillLine. The body is a
 * stateless function of the view state: the caller owns loading, error and data, and learns of
 * user actions only through onRetry and onErrorDismiss.
 */
package billing.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.ui.cardselect.ContentWidgets.card as AppCard
import app.checkbox.ButtonSize
import app.checkbox.ScrollWithFooter
import app.checkbox.ShowToastEffect
import app.checkbox.ButtonContent
import app.contract.list2.ContractCardViewData
import app.dialog5.displayButtons as DialogButtons
import app.summary2.SummaryLoader
import app.text2.formatCurrency
import app.theme.AppColors
import app.theme.Typography as AppTypography
import ixtaDor.BillLineType
import ixtaDor.JalreRiaViewState
import ixtaDor.IxtaDorLineViewData

/**
 * The footer button calls onRetry. The toast is shown while hasError is true and calls
 * onErrorDismiss once it has been displayed, so the caller is expected to clear the flag there.
 */
@Composable
fun drawBillScreen(jalreRiaViewState: JalreRiaViewState, 
                   onRetry: () -> Unit = {}, 
                   onErrorDismiss: () -> Unit = {}) {

    ScrollWithFooter(
        footer = {
            DialogButtons(
                primaryText = stringResource(R.string.losanotaenviadaenx_ts),
                onPrimaryClick = onRetry
            )
        },
        bottomContent = {
            ShowToastEffect(
                visible = jalreRiaViewState.hasError,
                onDisplayed = onErrorDismiss,
                content = { Text(stringResource(R.string.error_generic)) }
            )
        },
    ) {
        // Loading is checked first, so any viewData is ignored while isLoadingDetail is true. When
        // not loading and viewData is null, the body is left empty.
        when {
            jalreRiaViewState.isLoadingDetail -> {
                // The loader fills the width and takes weight 1f in the surrounding scope, so it
                // claims the space left over rather than a fixed height.
                SummaryLoader(
                    Modifier.fillMaxWidth().weight(1f)
                )
            }

            else -> jalreRiaViewState.viewData?.let { billViewData ->
                billViewData.contractCardViewData?.let {
                    // The 20dp spacer sits inside the null check, so no gap is left when there is
                    // no contract card.
                    drawContractCard(it)
                    Spacer(modifier = Modifier.height(20.dp))
                }
                // An empty billLines list shows neither the heading nor its spacer.
                if (billViewData.billLines.any()) {
                    Text(
                        text = stringResource(R.string.detalledepagos),
                        style = AppTypography.titleSmall
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    // Lines are drawn in list order; each call also adds its own trailing spacer.
                    for (currItem in billViewData.billLines) {
                        drawBillLine(currItem)
                    }
                }
            }
        }
    }
}

/**
 * Each optional field is dropped when null, except the title, which falls back to an empty string.
 */
@Composable
private fun drawContractCard(contractCardViewData: ContractCardViewData) {

    AppCard {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            // Falling back to an empty Text keeps the 4dp spacer and the row below in the same
            // place when the title is missing.
            Text(
                text = contractCardViewData.title ?: "",
                style = AppTypography.titleLarge,
                color = AppColors.palette18
            )
            Spacer(modifier = Modifier.height(4.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon value is passed to painterResource, so it must be a drawable resource
                // id. contentDescription is null, so accessibility services treat the image as
                // decorative.
                contractCardViewData.icon?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier.size(44.dp)
                    )
                }
                // The 10dp start padding applies even when the icon is absent, so the text is then
                // indented from the card edge.
                Column(
                    modifier = Modifier.padding(start = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The subtitle and the description are each cut to one line with an ellipsis.
                    contractCardViewData.subtitle?.let {
                        Text(
                            text = it,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.bodyMedium
                        )
                    }
                    contractCardViewData.description?.let {
                        Text(
                            text = it,
                            color = AppColors.palette18,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.labelLarge
                        )
                    }
                }
            }
        }
    }
}

/**
 * Picks six colour, typography and size values from lineType, then draws a card with the
 * description on the left and the formatted amount in a ButtonContent on the right.
 */
@Composable
private fun drawBillLine(billLine: IxtaDorLineViewData) {
    
    // These vals have no initialiser, so every branch of the when below must assign all six. A new
    // BillLineType case needs its own branch, or reading them later will not compile.
    val backgroundColor: Color
    val textColor: Color
    val textColor2: Color
    val wasHighlighted: TextStyle
    val textColor03: TextStyle
    val textStyle: ButtonSize
    when (billLine.lineType) {
        BillLineType.Regular -> {
            backgroundColor = AppColors.palette14
            textColor = AppColors.palette13
            textColor2 = AppColors.palette19
            wasHighlighted = AppTypography.labelLarge
            textColor03 = AppTypography.bodyLarge
            textStyle = ButtonSize.Medium()
        }

        // Fees differs from Regular only by a transparent card and an amount container coloured
        // palette14, which is Regular's card colour.
        BillLineType.Fees -> {
            backgroundColor = Color.Transparent
            textColor = AppColors.palette14
            textColor2 = AppColors.palette19
            wasHighlighted = AppTypography.labelLarge
            textColor03 = AppTypography.bodyLarge
            textStyle = ButtonSize.Medium()
        }

        // Total swaps Regular's amount colours, uses larger text styles and ButtonSize.Large, and
        // has no card fill.
        BillLineType.Total -> {
            backgroundColor = Color.Transparent
            textColor = AppColors.palette19
            textColor2 = AppColors.palette13
            wasHighlighted = AppTypography.bodyMedium
            textColor03 = AppTypography.titleMedium
            textStyle = ButtonSize.Large()
        }
    }

    val trackerId = MaterialTheme.shapes.medium

    AppCard(
        shape = trackerId,
        containerColor = backgroundColor
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight 1f the description takes the width the amount does not use, which pushes
            // the amount to the right edge. There is no maxLines, so long descriptions wrap.
            Text(
                text = billLine.description,
                modifier = Modifier.weight(1f),
                color = AppColors.palette18,
                style = textColor03
            )

            ButtonContent(
                containerColor = textColor,
                size = textStyle,
                content = {
                    Text(
                        text = billLine.amount.formatCurrency(),
                        color = textColor2,
                        style = wasHighlighted
                    )
                }
            )
        }
    }
    // The spacer follows every card, including the last one, giving 8dp between lines and 8dp
    // below the list.
    Spacer(modifier = Modifier.height(8.dp))
}
