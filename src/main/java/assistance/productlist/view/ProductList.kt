/*
 * Draws a scrollable column with a fixed title and description, then one clickable card per item
 * with its title string and icon. Clicks pass the tapped item to onItemClick, which defaults to a
 * function that ignores it.
 */
package assistance.productlist.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.theme.Typography
import app.ui.alert.Card
import assistance.productlist.AssistanceProductListItem
import fr.melrovik.app.R

@Composable
fun renderProductList(
    items: List<AssistanceProductListItem>,
    onItemClick: (AssistanceProductListItem) -> Unit = ::noOpItemClick
) {
    ScrollWithFooter(scrollMode = ScrollMode.SCROLLABLE_OVERFLOW) {
        Spacer(modifier = Modifier.height(20.dp))
        titleText(horizontalPadding = 0.dp, text = stringResource(R.string.carsharing_guarantees_type_title))
        Spacer(modifier = Modifier.height(20.dp))
        markdownLabel(
            text = stringResource(R.string.carsharing_guarantees_type_description),
            style = Typography.titleMedium
        )
        Spacer(modifier = Modifier.height(30.dp))
        // Items appear in list order, and an empty list leaves only the title and description.
        // Each card is 85dp tall and followed by a 16dp spacer, so three items add 3 × 101 =
        // 303dp.
        items.forEach {
            Card(
                onClick = { onItemClick(it) },
                modifier = Modifier.height(85.dp),
                title = {
                    Text(
                        stringResource(it.title),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = Typography.displayMedium
                    )
                },
                content = {
                    Image(painterResource(it.icon), contentDescription = null)
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Default for onItemClick, so renderProductList can be called without a handler.
 */
private fun noOpItemClick(item: AssistanceProductListItem) {}
