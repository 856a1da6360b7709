/*
 * Shows the claim natures as a titled two-column grid of tappable tiles inside the
 * ScrollWithFooter container. showNatureList reads each nature from the view state, gets its title
 * and icon from NatureResources, and passes them to showChoiceSquare, which picks an icon tile or
 * a text-only card. A tap reports the chosen nature through onNatureClick.
 */
package app.nature

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.layoutGrid
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.claims.icons.NatureResources
import app.nature2.ClaimNature
import app.nature2.CDNatureViewState as NatureViewState
import app.theme.Typography
import app.ui.alert.choiceCard
import app.ui.alert.choiceSquare

@Composable
private fun showChoiceSquare(
                             modifier: Modifier = Modifier, title: String,
                             icon: Int?, onClick: () -> Unit)
{
    // A null icon id leads to the fallback card below, which gives tiles without art a fixed
    // height.
    if (icon != null) {
        choiceSquare(iconRes = icon, title = title, onClick = onClick)
    } else {
        // Without an icon, the title is shown centered in a fixed-height card
        choiceCard(modifier.height(118.dp), null, onClick) {
            Text(
                text = title,
                modifier = Modifier.padding(16.dp),
                textAlign = TextAlign.Center,
                style = Typography.body
            )
        }
    }
}

@Composable
fun showNatureList(
                          viewState: NatureViewState, onNatureClick: (ClaimNature) -> Unit) {
    scrollWithFooterContent {
        titleText(
            topPadding = 0.dp,
            bottomPadding = 32.dp,
            text = stringResource(R.string.titre_liste_natures))
        // The context is read here so the title lookup inside each grid item can resolve localized
        // strings.
        val context = LocalContext.current
        // The count equals natureList.size, so each index passed to the item lambda matches one
        // nature.
        layoutGrid(
            columns = 2,
            count = viewState.natureList.size,
            arrangement = Arrangement.spacedBy(20.dp)
        ) { gridItemIndex: Int ->
            val nature = viewState.natureList[gridItemIndex]
            // The icon lookup also takes viewState.contractType, and a null result switches this
            // tile to the text card.
            showChoiceSquare(
                title = NatureResources.getTitleText(context, nature),
                icon = NatureResources.getIconResId(nature, viewState.contractType),
                onClick = {
                    onNatureClick(nature)
                })
        }
        // Adds 20dp below the grid, the same as the gap between tiles.
        Spacer(Modifier.height(20.dp))
    }
}
