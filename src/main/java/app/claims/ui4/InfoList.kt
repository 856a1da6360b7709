/*
 * Renders a compensation section as a full-width column inset by Dimens.contentPadding. It shows a
 * title from viewData.title, then one row for each entry in viewData.compensations. Each row pairs
 * a price block, drawn on a rounded colored tab, with a status label drawn by markdownLabel.
 */
package app.claims.ui4

import app.claim.compensation.ValteToDetailCompensationSectionViewData as CompensationSectionViewData
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import androidx.compose.foundation.shape.RoundedCornerShape as CornerRadiusShape
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography

object InfoList {

    @Composable
    fun render(viewData: CompensationSectionViewData) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding)
        ) {
            showTitleRes(titleRes = viewData.title)
            // With an empty compensations list only the title is drawn. Every entry, the last one
            // included, is followed by the 10dp spacer, so the column always ends with that gap
            // when there is at least one item. The row's height(IntrinsicSize.Min) sizes it to its
            // children's minimal intrinsic height, with heightIn keeping it at 50dp or more.
            viewData.compensations.forEach { item ->
                Row(
                    modifier = Modifier
                        .background(AppColors.palette14)
                        .fillMaxWidth()
                        .heightIn(min = 50.dp)
                        .height(IntrinsicSize.Min),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // fillMaxHeight relies on the row's intrinsic height, so the price tab spans
                    // the full row even when the status text wraps. Clip comes before background
                    // so the colored area takes the rounded top-end corner, and padding is applied
                    // last so it sits inside that color.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .clip(CornerRadiusShape(topEnd = 24.dp))
                            .background(AppColors.palette05)
                            .padding(start = 12.dp, end = 24.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            item.priceDescription,
                            color = AppColors.palette02,
                            textAlign = TextAlign.Center,
                            style = Typography.headlineSmall
                        )
                    }
                    // The label is placed after the price box and gets the width that remains in
                    // the row. Its 10dp and 6dp padding keeps wrapped text off the tab and the row
                    // edges.
                    markdownLabel(
                        Modifier.padding(
                            horizontal = 10.dp,
                            vertical = 6.dp
                        ),
                        item.statusDescription,
                        Typography.titleMedium
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}
