/*
 * Renders a formula-choice page: a title, one collapsible card for each formula in the view state,
 * and a footer button to continue. FormulaPage works out which card is selected by comparing codes
 * and passes that flag down. FormulaItem draws the card, and renderHeader draws its header.
 * renderDivider and drawDividers paint the round marker in the header. All user actions go back up
 * through callbacks that take the formula code, so selection and expansion are owned by the
 * caller's state and not by these composables.
 */
package app.formula2

import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import app.checkbox.ScrollMode
import app.checkbox.ShowToastEffect
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.dialog5.displayButtons as DialogButtons
import app.dialog5.IconTextButton as iconTextButton
import app.text2.formatCurrency
import app.ui.cardselect.CardHeader
import app.ui.cardselect.CollapsableCardLayout
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import formula.choice.FormulaChoiceViewData
import formula.choice.FormulaChoiceViewState
import fr.melrovik.app.R

@Composable
private fun renderHeader(
    viewData: FormulaChoiceViewData,
    onFormulaExpandedChanged: (Boolean, String) -> Unit,
    isCurrent: Boolean
) {
    // Selected cards show title and price in palette02, all others in palette05.
    val textColor = if (isCurrent) AppColors.palette02 else AppColors.palette05
    // Clicking the header reports the inverted expansion flag with the code; the card does not
    // change its own expansion.
    CardHeader(
        paddingTop = 12.dp,
        paddingBottom = 16.dp,
        color = AppColors.palette13,
        expanded = viewData.isExpanded,
        onClick = { onFormulaExpandedChanged(!viewData.isExpanded, viewData.code) },
        header = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                renderDivider(isCurrent = isCurrent)
                Spacer(modifier = Modifier.width(8.dp))
                // All three texts align by baseline, so the title, price and period suffix share
                // one text line even when their typography differs.
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = viewData.title,
                    color = textColor
                )
                // The weighted spacer takes the leftover width, pushing price and suffix to the
                // end of the row.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = viewData.price.formatCurrency(),
                    color = textColor
                )
                // The suffix is chosen by isPaidMonthly: one string for monthly prices, another
                // for annual ones.
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = stringResource(
                        id = if (viewData.isPaidMonthly) R.string.formula_item_subTitle else R.string.formula_item_subTitle_annual
                    ),
                    style = Typography.bodyLarge
                )
            }
        }
    )
}

@Composable
private fun renderDivider(
    isCurrent: Boolean,
    halfHeight: Dp = 12.dp,
    strokeWidth: Dp = 2.dp
) {
    val lineColor = AppColors.palette13
    val accentColor = when {
        isCurrent -> AppColors.palette02
        else -> AppColors.palette16
    }
    // The canvas is a square twice halfHeight on each side, so with the defaults it is 24dp across
    // and the circles centred in it fit exactly.
    val modifier = Modifier.size(halfHeight * 2)
    // Every captured value is a remember key, so the draw lambda is rebuilt only when one of them
    // changes, and it never draws with stale colours.
    val drawer: DrawScope.() -> Unit = remember(lineColor, accentColor, isCurrent, halfHeight, strokeWidth) {
        {
            drawDividers(
                strokeWidth = strokeWidth,
                halfHeight = halfHeight,
                color1 = lineColor,
                color2 = accentColor,
                isCurrent = isCurrent,
                canvas = this
            )
        }
    }
    Canvas(modifier = modifier, onDraw = drawer)
}

// Filled disc with a ring inside it; a smaller centre disc marks the selected formula.
private fun drawDividers(
    strokeWidth: Dp,
    halfHeight: Dp,
    color1: Color,
    color2: Color,
    isCurrent: Boolean,
    canvas: DrawScope
) {
    // Dp values are converted with the canvas's density, so the marker keeps its size in dp on any
    // screen.
    val strokePx = with(canvas) { strokeWidth.toPx() }
    val halfPx = with(canvas) { halfHeight.toPx() }
    canvas.drawCircle(
        color = color1,
        radius = halfPx,
        style = Fill
    )
    // The ring's radius is reduced by half the stroke so that its outer edge sits on the disc's
    // edge; with 12dp and 2dp the stroke covers 10dp to 12dp.
    canvas.drawCircle(
        color = color2,
        radius = halfPx - strokePx / 2f,
        style = Stroke(width = strokePx)
    )
    if (isCurrent) {
        // With the defaults this disc has radius 12/2 − 1 = 5dp, leaving a 5dp gap inside the
        // ring.
        canvas.drawCircle(
            color = color2,
            radius = halfPx / 2f - strokePx / 2f,
            style = Fill
        )
    }
}

@Composable
fun FormulaItem(
    isCurrent: Boolean,
    viewData: FormulaChoiceViewData,
    onFormulaSelected: (String) -> Unit,
    onFormulaExpandedChanged: (Boolean, String) -> Unit,
    onDocumentClick: (String, String) -> Unit = { _, _ -> Unit }
) {
    // Two flags are in play here: viewData.isCurrent controls the badge and the card shape, while
    // the isCurrent parameter controls colours and the header marker.
    if (viewData.isCurrent) {
        // The badge is emitted before the card and has only its top corners rounded, so it sits on
        // top of the card like a tab.
        Text(
            text = stringResource(R.string.formula_item_current),
            style = Typography.labelSmall,
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .background(AppColors.palette02)
                .padding(horizontal = 6.dp, vertical = 2.dp),
            color = AppColors.palette13
        )
    }
    // When the badge is shown, the card's top-start corner is squared off so that it meets the
    // badge without a rounded notch.
    val style = when {
        viewData.isCurrent -> MaterialTheme.shapes.medium.copy(topStart = CornerSize(0.dp))
        else -> MaterialTheme.shapes.medium
    }

    // The same shape is used both to clip the click area and as the card shape, so the ripple
    // follows the squared corner. Both the card click and the header click report this formula as
    // selected.
    CollapsableCardLayout(
        modifier = Modifier
            .clip(style)
            .clickable(
                onClick = {
                    onFormulaSelected(viewData.code)
                },
            ),
        expanded = viewData.isExpanded,
        onHeaderClick = {
            onFormulaSelected(viewData.code)
        },
        shape = style,
        color = if (isCurrent) AppColors.palette01 else AppColors.palette14,
        header = {
            renderHeader(
                viewData,
                onFormulaExpandedChanged,
                isCurrent
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .padding(
                        vertical = 10.dp,
                        horizontal = Dimens.contentPadding
                    ),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Included guarantees each get a check icon tinted palette02. An empty list simply
                // adds no rows.
                viewData.includedGuarantees.forEach {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ui8_check),
                            contentDescription = stringResource(R.string.default_checkPoint_AccessibilityText),
                            modifier = Modifier.size(12.dp),
                            tint = AppColors.palette02
                        )
                        Text(text = it)
                    }
                }

                // Excluded guarantees use a separate icon and accessibility text, and the label is
                // greyed with palette16 so the two lists can be told apart without the icon.
                viewData.excludedGuarantees.forEach {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ui8_exclude),
                            contentDescription = stringResource(R.string.formula_item_excludedGuarantee_accessibilityText),
                            modifier = Modifier.size(12.dp),
                            tint = AppColors.palette16
                        )
                        Text(text = it, color = AppColors.palette16)
                    }
                }

                // The download button appears only when a document is present, and it reports both
                // the formula code and that document.
                viewData.guaranteesDocument?.let { document ->
                    iconTextButton(
                        text = stringResource(R.string.policyDetailContract_motive),
                        icon = painterResource(id = R.drawable.ui8_download),
                        textAlign = TextAlign.Start,
                        onClick = { onDocumentClick(viewData.code, document) }
                    )
                }
            }
        }
    )
    // The trailing spacer gives 16dp between consecutive cards, including after the last one.
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
fun FormulaPage(
    viewState: FormulaChoiceViewState,
    onContinue: () -> Unit = {},
    onFormulaSelected: (String) -> Unit = {},
    onFormulaExpandedChanged: (Boolean, String) -> Unit = { _, _ -> Unit },
    onBack: () -> Unit = {},
    onDocumentClick: (String, String) -> Unit = { _, _ -> Unit }
) {
    // The footer stays outside the scrolling content, so the continue button remains visible
    // however many formulas are listed.
    scrollWithFooterContent(
        footer = {
            DialogButtons(
                primaryText = stringResource(viewState.continueButtonText),
                primaryEnabled = viewState.canContinue,
                onPrimaryClick = onContinue
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        header = {
            ShowToastEffect(visible = viewState.hasError, onDisplayed = onBack) {}
        },
    ) {
        titleText(text = stringResource(R.string.share_purchase_step_starterFormula_title1), topPadding = 0.dp)
        // A card is highlighted only when its code equals selectedFormulaCode. If no code matches,
        // no card is highlighted, and duplicate codes would all be highlighted.
        viewState.formulas.forEach { viewData ->
            FormulaItem(
                isCurrent = viewData.code == viewState.selectedFormulaCode,
                viewData = viewData,
                onFormulaSelected = onFormulaSelected,
                onFormulaExpandedChanged = onFormulaExpandedChanged,
                onDocumentClick = onDocumentClick
            )
        }
    }
}
