/*
 * Renders a scrollable page listing contracts, each with a checkbox, plus a header row that acts
 * on the whole selection. ContractListPage wraps the list in a scrollable page whose footer
 * Continue button is enabled by viewState.canContinue and calls onDismissClick. Taps never change
 * selection here: the header calls onMultipleSelectionClick and each card passes its contractId to
 * onToggleSelectionClick. The checkmarks only change when the caller supplies a new view state.
 * SelectionIndicator draws the boxes for both the header and the rows.
 */
package app.bank.contracts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.markdownLabel as MarkdownLabel
import app.checkbox.ScrollMode
import app.checkbox.titleText as TitleText
import app.dialog5.displayButtons as DialogButtons
import app.summary2.SummaryLoader
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import app.theme.SurfaceDefaults
import app.ui.cardselect.ContentWidgets.card
import talvoro.BankDetailsContractListViewState
import talvoro.CheckableContractViewData
import talvoro.MultipleSelectionAction
import fr.melrovik.app.R

@Composable
fun ContractListPage(
    viewState: BankDetailsContractListViewState,
    onToggleSelectionClick : (String) -> Unit = {},
    onMultipleSelectionClick : () -> Unit = {},
    onDismissClick: () -> Unit = {}
) {
    LeoScrollableContentPage(
        modifier = Modifier.fillMaxSize(),
        footer = {
            DialogButtons(
                onPrimaryClick = onDismissClick,
                primaryText = stringResource(id = R.string.SP2_75_BTN_Continue),
                primaryEnabled = viewState.canContinue
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        content = {
            BankDetailsContractList(
                viewState = viewState,
                onMultipleSelectionClick = onMultipleSelectionClick,
                onToggleSelectionClick = onToggleSelectionClick,
            )
        }
    )
}

/**
 * This is a ColumnScope extension because the loader's weight(1F) modifier only exists inside a
 * Column.
 */
@Composable
private fun ColumnScope.BankDetailsContractList(
    viewState: BankDetailsContractListViewState,
    onMultipleSelectionClick: () -> Unit,
    onToggleSelectionClick : (String) -> Unit
) {
    TitleText(topPadding = 0.dp, text = stringResource(id = R.string.SP2_75_Title))

    MarkdownLabel(text = stringResource(id = R.string.SP2_75_Body))

    if (viewState.isLoading) {
        // The weighted loader takes the height left below the title and body text.
        SummaryLoader(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.contentPadding)
                .weight(1F)
        )
    } else {
        // While loading, neither the header nor any row is shown. An empty contract list shows
        // only the header.
        SelectionHeader(viewState, onMultipleSelectionClick)

        viewState.contractViewDataList.forEach { item ->
            CheckableContractRow(item, onToggleSelectionClick)
            // A spacer follows every row, including the last, so the list always ends with a 16dp
            // gap.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

// A null selection stands for a partial selection and is drawn as a dash.
@Composable
private fun SelectionIndicator(selected: Boolean?) {
    // The border is palette02 for checked and partial, and cardBorder only for unchecked. For
    // example, null gives a palette02 border around a palette13 fill with a dash.
    val bgColor = when (selected) {
        true -> AppColors.palette02
        false -> AppColors.cardBorder
        null -> AppColors.palette02
    }

    // Only the checked state is filled with palette02. The palette13 check tint and the palette02
    // dash therefore both contrast with the fill beneath them.
    val checkBoxFillColor = when (selected) {
        true -> AppColors.palette02
        else -> AppColors.palette13
    }

    // Clipping comes before border and background so that both follow the 5dp corners. The 4dp
    // inner padding leaves 16dp for the check icon.
    Box(
        modifier = Modifier
            .size(24.dp)
            .clip(RoundedCornerShape(5.dp))
            .border(1.dp, color = bgColor, shape = RoundedCornerShape(5.dp))
            .background(checkBoxFillColor)
            .padding(4.dp),
        contentAlignment = Alignment.Center,
    ) {
        if (selected == true) {
            Icon(
                painter = painterResource(id = R.drawable.ic_check),
                contentDescription = null,
                tint = AppColors.palette13,
            )
        } else if (selected == null) {
            // An 8 by 2dp bar whose CircleShape clip rounds its ends.
            Box(
                modifier = Modifier
                    .size(width = 8.dp, height = 2.dp)
                    .clip(CircleShape)
                    .background(AppColors.palette02)
            )
        }
    }
}

@Composable
private fun SelectionHeader(
    viewState: BankDetailsContractListViewState,
    onMultipleSelectionClick: () -> Unit
) {
    // Modifier order matters here: clickable comes after the 16dp padding, so only the inner
    // content area responds to taps, not the padded margin.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .padding(16.dp)
            .clickable {
                onMultipleSelectionClick.invoke()
            },
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The box shows the opposite of the action on offer. SelectAll draws it unchecked,
        // SelectNone draws it checked, and SelectNonePartial draws the partial dash.
        val selection: Boolean? = when (viewState.multipleSelectionAction) {
            MultipleSelectionAction.SelectAll -> false
            MultipleSelectionAction.SelectNonePartial -> null
            MultipleSelectionAction.SelectNone -> true
        }

        // Both SelectNonePartial and SelectNone use the deselect label, so only SelectAll shows
        // the select-all text. Both when expressions are exhaustive, so any new
        // MultipleSelectionAction value must be added to each.
        val selectionTitleRes = when (viewState.multipleSelectionAction) {
            MultipleSelectionAction.SelectAll -> R.string.SP2_75_InvBTN_SelectAll
            MultipleSelectionAction.SelectNonePartial -> R.string.SP2_75_InvBTN_DeselectAll
            MultipleSelectionAction.SelectNone -> R.string.SP2_75_InvBTN_DeselectAll
        }

        SelectionIndicator(selected = selection)

        Text(
            text = stringResource(id = selectionTitleRes),
            color = AppColors.palette02,
            style = Typography.bodyMedium
        )
    }

}

@Composable
private fun CheckableContractRow(
    checkableContractViewData: CheckableContractViewData,
    onToggleSelectionClick : (String) -> Unit
) {

    // The whole card is the tap target and reports the contract's id upward. The indicator inside
    // is not clickable on its own. A checked card uses palette01 as its container colour and an
    // unchecked one uses palette14.
    card(modifier = Modifier.fillMaxWidth().heightIn(min = 104.dp),
         containerColor = when {checkableContractViewData.isChecked -> AppColors.palette01
            else -> AppColors.palette14
         },
         onClick = {
             onToggleSelectionClick(checkableContractViewData.contractCardViewData.contractId)
         }) {
        val cardData = checkableContractViewData.contractCardViewData

        val icon = cardData.icon

        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A row indicator is always true or false, so rows never show the partial dash.
            SelectionIndicator(checkableContractViewData.isChecked)

            // The icon is a drawable resource id. When it is null, the 56dp image slot is dropped
            // and the text column sits next to the indicator.
            icon?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = cardData.title,
                    modifier = Modifier.height(56.dp).width(56.dp),
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Title, subtitle and description are each optional, and an absent one takes no
                // space. Each is capped at two lines with an ellipsis, while the card's 104dp
                // minimum height keeps short cards uniform.
                cardData.title?.let {
                    Text(
                        text = it,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = Typography.titleSmall
                    )
                }
                cardData.subtitle?.let {
                    Text(
                        text = it,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = Typography.bodyMedium,
                        color = SurfaceDefaults.trailingColor(MaterialTheme.colors)
                    )
                }
                cardData.description?.let {
                    Text(
                        text = it,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = Typography.bodyLarge,
                        color = SurfaceDefaults.trailingColor(MaterialTheme.colors)
                    )
                }
            }
        }
    }
}
