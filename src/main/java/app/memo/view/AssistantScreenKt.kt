/*
 * Renders a memo screen in Jetpack Compose. showAssistantPage puts the memo card inside a
 * scrollable page, and the card stacks a gradient-framed header (contract holder, vehicle, plate)
 * above a padded column of validity period, contract fields and an assistance row. Data flows one
 * way, from MemoViewState and MemoViewData into the composables, and every user action leaves
 * through the lambdas passed in, so none of these functions keeps state of its own. Optional
 * values that are null remove their rows, and drawLabeledText supplies the shared pattern of a
 * dimmed uppercase label above a value.
 */
package app.memo.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ShowToastEffect
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.loadingButtonSecondary
import app.dialog5.loadingButtonTertiary
import app.map.AvatarButton
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import memo.MemoViewData
import memo.MemoViewState
import fr.melrovik.app.R

/**
 * Public entry point for the card; it only forwards to drawMemoContent, which keeps the layout
 * helpers private.
 */
@Composable
fun showMemoContent(memoViewData: MemoViewData, onAssistanceClick: () -> Unit) {
    drawMemoContent(memoViewData, onAssistanceClick)
}

@Composable
private fun drawMemoContent(memoViewData: MemoViewData, onAssistanceClick: () -> Unit) {
    // The clip comes before background, so the palette14 fill takes the 16dp rounded corners
    // instead of painting a square behind them.
    Column(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.palette14),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header spans the full card width because it sits outside the padded inner column;
        // only the sections below get Dimens.contentPadding.
        drawMemoDetails(memoViewData)
        // spacedBy places 24dp only between children that actually emit layout, so when
        // drawMemoSummary draws nothing no empty gap is left for it.
        Column(
            modifier = Modifier.padding(Dimens.contentPadding),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            drawMemoSummary(memoViewData)
            drawMemoFields(memoViewData)
            drawAssistanceButton(onAssistanceClick)
        }
    }
}

/**
 * label is a string resource id, shown uppercased at half opacity; a null value draws the label
 * alone, which drawAssistanceButton relies on.
 */
@Composable
private fun drawLabeledText(label: Int, value: String?, contentAlignment: Alignment.Horizontal) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = contentAlignment) {
        Text(
            stringResource(label).uppercase(),
            modifier = Modifier.alpha(0.5f),
            color = AppColors.palette19,
            style = Typography.labelMedium,
        )
        value?.let { Text(it, color = AppColors.palette19, style = Typography.bodyLarge) }
    }
}

@Composable
private fun drawMemoDetails(memoViewData: MemoViewData) {
    // The outer frame draws a 2dp border with a horizontal gradient of palette03 to palette13,
    // both at 30% alpha, over a palette02 background.
    Box(
        modifier =
            Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(AppColors.palette02)
                .border(
                    2.dp,
                    Brush.horizontalGradient(
                        listOf(
                            AppColors.palette03.copy(alpha = 0.3f),
                            AppColors.palette13.copy(alpha = 0.3f),
                        )
                    ),
                    RoundedCornerShape(16.dp),
                ),
        contentAlignment = Alignment.TopStart,
    ) {
        // IntrinsicSize.Max sizes this box to its content's intrinsic height. Infinite gradient
        // offsets resolve to the box's size, so the white-to-palette13 gradient runs from the
        // bottom-left corner (0, height) to the top-right (width, 0).
        Box(
            modifier =
                Modifier.fillMaxWidth()
                    .height(IntrinsicSize.Max)
                    .clip(RoundedCornerShape(16.dp))
                    .background(
                        Brush.linearGradient(
                            listOf(Color.White.copy(alpha = 0.3f), AppColors.palette13.copy(alpha = 0.3f)),
                            start = Offset(0f, Float.POSITIVE_INFINITY),
                            end = Offset(Float.POSITIVE_INFINITY, 0f),
                        )
                    )
                    .border(
                        2.dp,
                        color = Color.White,
                        RoundedCornerShape(16.dp),
                    ),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(Dimens.contentPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // SpaceBetween pins the shield icon to the start and the contract holder name to
                // the end of the row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // A null contentDescription makes the icon decorative, so accessibility
                    // services skip it.
                    Image(painter = painterResource(R.drawable.ic_shield), contentDescription = null)
                    Text(
                        memoViewData.contractHolder,
                        color = AppColors.palette13,
                        style = Typography.bodyLarge,
                    )
                }
                // This fixed 24dp gap is always drawn, even when neither the vehicle line nor the
                // plate follows.
                Spacer(modifier = Modifier.height(24.dp))

                // The vehicle line is shown only when vehicleInfo is non-null.
                memoViewData.vehicleInfo?.let {
                    Text(it, color = AppColors.palette13, style = Typography.headlineSmall)
                }

                // The plate block adds its own 24dp spacer before it, so it sits 24dp below the
                // vehicle line when both are present. Both its label and its value are drawn at
                // half opacity.
                memoViewData.registration?.let {
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        stringResource(R.string.licenseplate).uppercase(),
                        modifier = Modifier.alpha(0.5f),
                        color = AppColors.palette13,
                        style = Typography.labelMedium,
                    )
                    Text(
                        it,
                        modifier = Modifier.alpha(0.5f),
                        color = AppColors.palette13,
                        style = Typography.bodyLarge,
                    )
                }
            }
        }
    }
}

@Composable
private fun drawMemoSummary(memoViewData: MemoViewData) {
    // Both dates must be non-null. If either one is missing, the whole period row is skipped.
    // Otherwise they fill the memo_timeperiod format arguments in order, start first and end
    // second.
    if (memoViewData.validityStartDate != null && memoViewData.validityEndDate != null)
        drawLabeledText(
            R.string.memo_timeperiod_label,
            stringResource(
                R.string.memo_timeperiod,
                memoViewData.validityStartDate,
                memoViewData.validityEndDate,
            ),
            Alignment.Start,
        )
}

@Composable
private fun drawMemoFields(memoViewData: MemoViewData) {
    // Three labeled columns aligned start, centre and end. SpaceBetween spreads them across the
    // row, so if insurer is null, the contract number and the offer move to the two edges.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        drawLabeledText(R.string.memo_accountnumberpayment_label, memoViewData.contractNumber, Alignment.Start)
        // The insurer column is added only when insurer is non-null.
        memoViewData.insurer?.let { drawLabeledText(R.string.memo_insuranceTo_label, it, Alignment.CenterHorizontally) }
        drawLabeledText(R.string.coverage_offer, memoViewData.offer, Alignment.End)
    }
}

/**
 * The label is drawn without a value next to a tertiary button labelled with the memo_phonenumber
 * string. The click goes straight to onAssistanceClick with no state change here.
 */
@Composable
fun drawAssistanceButton(onAssistanceClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        drawLabeledText(R.string.memo_helpwork_label, null, Alignment.Start)
        loadingButtonTertiary(
            text = stringResource(R.string.memo_phonenumber),
            colors = ButtonDefaults.indicatorColors(AppColors.palette13),
            onClick = onAssistanceClick,
        )
    }
}

/**
 * Every callback defaults to a no-op, so a caller may pass only the view state.
 */
@Composable
fun showAssistantPage(
    viewState: MemoViewState,
    onAssistanceClick: () -> Unit = {},
    onTextChange: (String) -> Unit = {},
    onAction: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // The footer reads only hasError from viewState and hands onDismiss to the toast effect as its
    // onDisplayed callback.
    LeoScrollableContentPage(
        modifier = Modifier.fillMaxSize(),
        footer = {
            ShowToastEffect(
                visible = viewState.hasError,
                onDisplayed = onDismiss,
                content = {},
            )
        },
    ) {
        // When memoViewData is null, the page body stays empty and only the footer is composed.
        viewState.memoViewData?.let { memoViewData ->
            Column(
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                showMemoContent(memoViewData, onAssistanceClick)

                // The wallet button appears only when isExternalWalletAvailable is true. Its
                // loading state mirrors isLoadingExternalWalletData, and its click goes to
                // onAction.
                if (viewState.isExternalWalletAvailable) {
                    Spacer(modifier = Modifier.height(20.dp))
                    AvatarButton(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        isLoading = viewState.isLoadingExternalWalletData,
                        onClick = onAction,
                    )
                }

                // The document button appears only when documentUrl is non-null. Clicking it
                // passes that URL to onTextChange, the only place this screen calls that callback.
                memoViewData.documentUrl?.let { documentUrl ->
                    Spacer(modifier = Modifier.height(16.dp))
                    loadingButtonSecondary(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = stringResource(R.string.showmemo),
                        colors = ButtonDefaults.indicatorColors(),
                        onClick = { onTextChange(documentUrl) },
                    )
                }
            }
        }
    }
}
