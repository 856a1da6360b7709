/*
 * Renders a list of contract actions as clickable tiles inside a grid-style container, each tile
 * showing the icon and title that ContractActionResources picks for its action. The caller
 * supplies the actions and a click callback, and tapping a tile hands that tile's action back to
 * the callback, so what happens next stays with the caller. Resource ids are looked up per item
 * while composing, through a private helper that builds a new ContractActionResources.
 */
package app.contract.management2

import app.theme.Typography
import app.ui.alert.SpacedRow as LeoLazyVerticalGridItems
import app.ui.alert.Surface
import contract.management.ContractAction

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun ContractActionList(
    contractActions: List<ContractAction>,
    onActionClick: (ContractAction) -> Unit
) {
    // Only 16 dp of vertical padding is added around the grid; horizontal padding is set to zero.
    LeoLazyVerticalGridItems(
        modifier = Modifier
            .padding(
                horizontal = 0.dp,
                vertical = 16.dp
            ),
        content = {
            items(
                items = contractActions
            ) { contractAction ->
                val resources = contractActionResources(contractAction)
                // heightIn sets a 116 dp minimum, so tiles with short titles keep that height
                // while longer titles can make a tile taller; the click lambda captures this
                // item's action.
                Surface(
                    modifier = Modifier.heightIn(
                        min = 116.dp
                    ),
                    onClick = { onActionClick(contractAction) }
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null contentDescription marks the icon as decorative, so the title
                        // text carries the meaning.
                        Image(
                            painter = painterResource(id = resources.iconRes),
                            contentDescription = null,
                            modifier = Modifier.size(40.dp)
                        )
                        // weight(1f) gives the title all the row width left after the 40 dp icon,
                        // and centring applies within that space rather than across the whole
                        // tile.
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(id = resources.titleRes),
                                textAlign = TextAlign.Center,
                                style = Typography.bodyMedium
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * Creates a new ContractActionResources on each call, so every item composition runs the when in
 * its init again.
 */
private fun contractActionResources(contractAction: ContractAction): ContractActionResources =
    ContractActionResources(contractAction)
