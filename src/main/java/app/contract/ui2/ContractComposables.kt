/*
 * Renders a contract detail screen in Compose from a ContractDetailViewState. ContractScreen draws
 * nothing unless the state holds detail data. When it does, it passes that data and four click
 * callbacks to ContractDetail. ContractDetail stacks, in one scrolling column, an optional state
 * banner, a header block with members or a spacer, options, a divider, document actions and footer
 * actions. The callbacks go unchanged to the section composables, and the only state kept here is
 * the remembered scroll position.
 */
package app.contract.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel as MarkdownLabel
import app.contract.model.ContractBottomAction
import app.contract.model.ContractDetailAction
import app.contract.model.ContractDetailOption
import app.contract.model.ContractDetailViewData
import app.contract.model.ContractDetailViewState
import app.contract.model.ContractStateBannerViewData
import app.contract.ui3.renderActions as ContractActions
import app.contract.ui3.renderHeader as ContractHeader
import app.contract.ui3.contractMembersSection as ContractMembersSection
import app.contract.ui3.ContractOptionsBlock as ContractOptions
import app.contract.ui3.documentActions as DocumentActions
import app.theme.AppColors
import app.theme.Typography

@Composable
fun ContractScreen(
    viewState: ContractDetailViewState,
    onModifyMembersClick: () -> Unit = {},
    onOptionSelected: (ContractDetailOption) -> Unit = {},
    onDetailActionClick: (ContractDetailAction) -> Unit = {},
    onFooterActionClick: (ContractBottomAction) -> Unit = {}
) {
    // A null contractDetailViewData composes nothing, not even the background, so the screen stays
    // blank until data arrives.
    viewState.contractDetailViewData?.let { data ->
        ContractDetail(
            contractDetailViewData = data,
            onModifyMembersClick = onModifyMembersClick,
            onOptionSelected = onOptionSelected,
            onDetailActionClick = onDetailActionClick,
            onFooterActionClick = onFooterActionClick
        )
    }
}

@Composable
private fun StateBannerRow(info: ContractStateBannerViewData?) {
    // Null banner info adds no row, so the header block starts at the very top of the column.
    info?.let {
        LabeledText(it.text, it.backgroundColor, it.textColor)
    }
}

@Composable
private fun LabeledText(text: String, backgroundColor: Color, textColor: Color) {
    // Modifier order matters here. The outer palette05 background spans the full width, including
    // the 10dp bottom padding. The clip then rounds only the inner area, so the banner color is
    // painted inside it and the corners show palette05, the same color as the header block below.
    // The colored area is at least 35dp tall, 45dp with the padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.palette05)
            .padding(bottom = 10.dp)
            .heightIn(min = 35.dp)
            // Only the bottom corners are rounded
            .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 15.dp, bottomStart = 15.dp))
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        MarkdownLabel(
            text = text,
            style = Typography.bodyLarge,
            textAlign = TextAlign.Center,
            color = textColor
        )
    }
}

@Composable
fun Divider() {
    // The qualified name calls the material divider rather than this function, which has the same
    // name.
    androidx.compose.material.Divider(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp),
        color = AppColors.palette14
    )
}

@Composable
private fun ContractDetail(
    contractDetailViewData: ContractDetailViewData,
    onModifyMembersClick: () -> Unit = {},
    onOptionSelected: (ContractDetailOption) -> Unit = {},
    onDetailActionClick: (ContractDetailAction) -> Unit = {},
    onFooterActionClick: (ContractBottomAction) -> Unit = {}
) {
    // The whole screen scrolls as one column, banner included. The column is at least as tall as
    // the screen, so the footer actions sit at the bottom.
    BoxWithConstraints(Modifier.fillMaxSize()) {
    // heightIn comes after verticalScroll, so it sets a minimum on the scrolled content, where
    // height is otherwise unbounded, rather than on the viewport.
    Column(
        Modifier
            .fillMaxSize()
            .background(AppColors.palette15)
            .verticalScroll(rememberScrollState())
            .heightIn(min = maxHeight)
    ) {
        StateBannerRow(contractDetailViewData.stateBannerViewData)
        // The dimming alpha covers the header and the members section only; the banner, options
        // and actions keep full opacity.
        Column(Modifier
            .fillMaxWidth()
            .background(AppColors.palette05)
            // Disabled contracts are shown half transparent
            .alpha(if (contractDetailViewData.headerViewData.isDimmed) 0.5f else 1.0f)) {
            ContractHeader(contractDetailViewData.headerViewData)
            // Without members data, a 16dp spacer keeps a gap under the header in its place.
            contractDetailViewData.membersViewData?.let {
                ContractMembersSection(
                    it,
                    onModifyMembersClick,
                )
            } ?: Spacer(Modifier.height(16.dp))
        }

        // The options list and its selection callback pass through unchanged; this screen holds no
        // selection state of its own.
        ContractOptions(
            contractDetailViewData.detailOptions,
            onOptionSelected
        )
        Divider()

        DocumentActions(
            contractDetailViewData.detailActions,
            onDetailActionClick
        )
        // This weighted spacer takes whatever height is left below the minimum set at the top.
        // When the content is taller than the screen, it gets none and the column simply scrolls.
        Spacer(Modifier.weight(1.0f))
        // The footer actions come last, so they stay at the bottom edge on short content and at
        // the end of the scroll on long content.
        ContractActions(contractDetailViewData.bottomActions, onFooterActionClick)
    }
    }
}
