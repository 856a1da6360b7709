/*
 * Draws the contract header as a centered column: the number, the product icon, the title, an
 * optional description, an offer row and then an optional status badge. Nullable fields steer the
 * layout. A missing description is skipped, and the offer is centered alone when there is no
 * additional info. A badge appears only for a status other than pending cancellation or cancelled.
 */
package app.contract.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.drawBorderBox
import app.contract.model.ContractHeaderViewData
import app.contract9.ContractStatus
import app.status2.OrderStatusBadge
import app.theme.AppColors
import app.theme.Typography as AppTypography

@Composable
fun renderHeader(contractHeaderViewData: ContractHeaderViewData) {

    // Padding covers only the sides and the bottom; the top gap comes from the number text's own
    // 20 dp padding.
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, bottom = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = contractHeaderViewData.number,
            modifier = Modifier.padding(top = 20.dp),
            color = AppColors.borderSecondary,
            style = AppTypography.bodySmall
        )

        Spacer(Modifier.height(24.dp))

        // The icon is a fixed 56 dp square, and the title doubles as its accessibility
        // description.
        Image(
            painter = painterResource(contractHeaderViewData.productIcon),
            contentDescription = contractHeaderViewData.title,
            modifier = Modifier.height(56.dp).width(56.dp),
        )

        Text(
            text = contractHeaderViewData.title,
            color = AppColors.titleText,
            style = AppTypography.displayLarge,
        )

        contractHeaderViewData.description?.let {
            Text(
                text = it,
                color = AppColors.borderSecondary,
                style = AppTypography.bodyLarge
            )
        }

        Spacer(Modifier.height(16.dp))

        // The row height is set to the children's minimum intrinsic height, which gives any child
        // that fills the height a bounded size.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Offer is centered when alone, otherwise it leans against the separator
            Text(
                text = contractHeaderViewData.offer,
                modifier = Modifier.weight(1f),
                color = AppColors.offerText,
                textAlign = if (contractHeaderViewData.offerAdditionalInfo == null) TextAlign.Center else TextAlign.Right,
                maxLines = 1,
                style = AppTypography.titleLarge
            )

            // With additional info, both texts have weight 1f, so each takes half of the width
            // left after the box and the two 8 dp gaps; each text is limited to one line.
            contractHeaderViewData.offerAdditionalInfo?.let {
                drawBorderBox(
                    color = AppColors.borderSecondary.copy(alpha = 0.3f),
                )

                Text(
                    text = it,
                    modifier = Modifier.weight(1f),
                    color = AppColors.borderSecondary,
                    textAlign = TextAlign.Left,
                    maxLines = 1,
                    style = AppTypography.titleLarge
                )
            }
        }

        // The badge carries its own 20 dp top padding, so no space is reserved when the status is
        // null or hidden.
        contractHeaderViewData.status?.let {
            if (it != ContractStatus.PendingCancellation && it != ContractStatus.Cancelled) {
                OrderStatusBadge(Modifier.padding(top = 20.dp), it)
            }
        }
    }
}
