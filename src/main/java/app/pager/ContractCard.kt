/*
 * Renders one contract as a clickable card: a rounded, coloured panel holds the contract's type
 * texts, offer name, optional status badge and an action button, and a large type icon overlaps
 * the panel's top edge. Tapping the panel and tapping the button both report the contract id
 * through the same onClick callback. The contract status feeds a statusAlpha modifier that is
 * shared by the text column and the icon. The badge appears only when a status exists.
 */
package app.pager

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog5.AppButtonDefaults
import app.dialog5.loadingButtonSecondary
import app.checkbox.drawDivider
import app.contract9.ContractType2
import app.contract9.ContractViewState
import app.status2.OrderStatusBadge
import app.status2.composeText
import app.status2.displayName
import app.status2.iconRes
import app.status2.statusAlpha
import app.theme.AppColors
import app.theme.Typography
import app.theme.shapes as appShapes
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import fr.melrovik.app.R

@Composable
fun ContractCard(
    modifier: Modifier = Modifier,
    contract: ContractViewState,
    onClick: (contractId: String) -> Unit = {}
) {

    // The Box stacks its children, so the Image declared after the Column is drawn on top of it.
    // The 38 dp outer top padding and the 50 dp inner top padding leave room for the 88 dp icon,
    // which sits 38 dp above the panel and reaches 50 dp into it.
    Box(
        modifier = modifier.fillMaxWidth()
    ) {

        // Modifier order matters here: clip comes before clickable and background, so both the
        // click ripple and the fill follow the medium rounded shape. The last padding only insets
        // the content inside the coloured area.
        Column(
            modifier = Modifier
                .padding(top = 38.dp)
                .fillMaxWidth()
                .clip(appShapes.medium)
                .clickable { onClick(contract.id) }
                .background(AppColors.palette06)
                .padding(start = 30.dp, top = 50.dp, end = 30.dp, bottom = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // statusAlpha covers the texts and the badge but not the action button below, so the
            // button's appearance does not depend on the status.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .statusAlpha(contract.status),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = contract.type.composeText(),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = Typography.titleMedium
                )

                Text(
                    text = contract.type.displayName(),
                    color = AppColors.textSecondary,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = Typography.bodyLarge
                )

                val offerName = contract.offerName

                Spacer(modifier = Modifier.height(16.dp))

                // IntrinsicSize.Min limits the row's height to its tallest text, which gives the
                // divider between the two texts a definite height to fill.
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {

                    // Low-mileage auto contracts show an extra label beside the offer name.
                    val isLowMileage =
                        contract.type is ContractType2.Auto && contract.type.isLowMileage
                    Text(
                        text = offerName,
                        modifier = Modifier.weight(1f),
                        color = AppColors.textPrimary,
                        textAlign = when (isLowMileage) {
                            true -> TextAlign.Right
                            false -> TextAlign.Center
                        },
                        maxLines = 1,
                        style = Typography.bodyMedium
                    )

                    if (isLowMileage) {
                        drawDivider(color = AppColors.textSecondary.copy(alpha = 0.3f))

                        Text(
                            text = stringResource(id = R.string.coi_annual_fees),
                            modifier = Modifier.weight(1f),
                            color = AppColors.textSecondary,
                            textAlign = TextAlign.Left,
                            maxLines = 1,
                            style = Typography.bodyMedium
                        )
                    }
                }

                // A null status adds neither the 24 dp spacer nor the badge, so the card's body
                // ends at the offer row.
                contract.status?.let { status ->
                    Spacer(modifier = Modifier.height(24.dp))
                    OrderStatusBadge(status = status)
                }
            }

            loadingButtonSecondary(
                Modifier.padding(top = 24.dp),
                false,
                text = stringResource(id = R.string.contract_card_action),
                colors = AppButtonDefaults.secondaryColors(),
                onClick = {
                    onClick(contract.id)
                }
            )
        }

        // The icon resource comes from the contract type; it is loaded as a Drawable through
        // AppCompatResources and wrapped by rememberDrawablePainter. contentDescription is null,
        // so accessibility services treat the icon as decorative.
        Image(
            painter = rememberDrawablePainter(
                AppCompatResources.getDrawable(LocalContext.current, contract.type.iconRes())
            ),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .size(88.dp)
                .statusAlpha(contract.status)
        )
    }
}
