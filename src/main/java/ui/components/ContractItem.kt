/*
 * Renders one contract as a clickable bordered card: a faded type icon sits behind a column
 * showing the status icon, the type's two texts, the offer name with an optional low-mileage tag
 * for Auto contracts, and the member list when it has entries. Every value shown comes from the
 * single ContractViewState passed in. The card holds no state of its own and reports taps only
 * through onClick.
 */
package ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.*
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.contract9.ContractType2 as ContractType
import app.contract9.ContractViewState
import app.status2.composeText
import app.status2.displayName
import app.status2.iconRes
import app.status2.statusAlpha
import androidx.compose.material3.VerticalDivider
import app.map.MemberList as MembersRow
import app.theme.AppColors
import app.theme.Typography
import androidx.compose.material3.Surface
import fr.melrovik.app.R

@Composable
internal fun ContractItem(
    viewState: ContractViewState,
    onClick: () -> Unit
) {
    // Passing onClick to Surface makes the whole card, border included, the tap target.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        border = BorderStroke(1.dp, AppColors.palette13),
        onClick = onClick
    ) {
        // background icon
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
        ) {
            // Drawn first in the Box, so the Column paints over it. The 0.2 alpha and the 48x80dp
            // crop box at CenterEnd keep it a faint mark on the right edge, and CenterStart
            // alignment inside that box keeps the left part of the scaled image visible.
            Image(
                painter = painterResource(id = viewState.type.iconRes()),
                contentDescription = null,
                modifier = Modifier
                    .height(80.dp)
                    .width(48.dp)
                    .align(Alignment.CenterEnd),
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.Crop,
                alpha = 0.2f
            )
            // statusAlpha comes before the padding, so it covers the whole text column, padding
            // included, but not the background icon.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusAlpha(viewState.status)
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                StatusIcon(
                    modifier = Modifier.align(Alignment.Start),
                    status = viewState.status
                )
                // This spacer adds to the 8dp spacedBy gap, so the status icon and the type texts
                // end up 16dp apart.
                Spacer(modifier = Modifier.height(8.dp))
                // contract type name
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = viewState.type.composeText(),
                        style = Typography.titleSmall,
                        color = MaterialTheme.colorScheme.primary
                    )
                    Text(
                        text = viewState.type.displayName(),
                        style = Typography.plainBaseStyle
                    )
                }
                // additional description
                Row(
                    modifier = Modifier.height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = viewState.offerName,
                        style = Typography.brandBaseStyle
                    )
                    // The && short-circuits, so isLowMileage is read only once type is known to be
                    // ContractType.Auto. Every other contract type shows only the offer name.
                    if (viewState.type is ContractType.Auto &&
                        viewState.type.isLowMileage
                    ) {
                        // The parent Row's IntrinsicSize.Min height gives the divider a finite
                        // height that matches the tallest text beside it.
                        VerticalDivider(
                            modifier = Modifier.padding(horizontal = 8.dp)
                        )
                        Text(
                            text = stringResource(
                                R.string.insurance_low_mileage
                            ),
                            color = AppColors.highlight,
                            style = Typography.brandBaseStyle
                        )
                    }
                }
                // Both the member row and its extra spacer are skipped when the list is empty, so
                // no trailing gap is left under the description.
                if (viewState.members.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(height = 8.dp))
                    MembersRow(members = viewState.members)
                }
            }
        }
    }
}
