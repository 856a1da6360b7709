/*
 * Renders a contract information section: a title from viewData.title, then a full-width
 * ContentWidgets surface holding a single row. The row shows the contract's icon, loaded from a
 * resource id in viewData.contract.icon, beside a text column. That column lists whichever of the
 * contract's title, subtitle and description are non-null.
 */
package app.claims.ui4

import claim.dashboard.contractinfo.ValteToDetailContractInformationSectionViewData as ContractInformationSection
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import app.ui.cardselect.ContentWidgets

object ItemCard {
    @Composable
    fun render(viewData: ContractInformationSection) {
        // The column uses the same Dimens.contentPadding horizontal inset as InfoList.render.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding)
        ) {
            showTitleRes(titleRes = viewData.title)
            ContentWidgets.surface(Modifier.fillMaxWidth()) {
                // Centering vertically keeps a short text column level with the middle of the
                // icon. With long wrapped text, the icon stays centered against it instead.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null contentDescription leaves the icon out of accessibility
                    // announcements. Padding comes before the size modifiers, so the image itself
                    // is 88dp square and takes 108dp including padding.
                    Image(
                        painterResource(viewData.contract.icon),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .padding(10.dp)
                                .height(88.dp)
                                .width(88.dp),
                    )
                    // Title, subtitle and description are each drawn only when non-null. spacedBy puts
                    // 2dp only between the lines actually shown, and if all three are null the row
                    // holds just the icon. Each line is capped at two lines with an ellipsis.
                    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                        // The title stands apart through headlineLarge and palette20. The subtitle
                        // and description below it share titleMedium and palette18, so they differ
                        // only by their order.
                        viewData.contract.title?.let {
                            Text(
                                text = it,
                                color = AppColors.palette20,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = Typography.headlineLarge,
                            )
                        }
                        viewData.contract.subtitle?.let {
                            Text(
                                text = it,
                                color = AppColors.palette18,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = Typography.titleMedium,
                            )
                        }
                        // The description uses the same style, color and two-line cap as the
                        // subtitle.
                        viewData.contract.description?.let {
                            Text(
                                text = it,
                                color = AppColors.palette18,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = Typography.titleMedium,
                            )
                        }
                    }
                }
            }
        }
    }
}
