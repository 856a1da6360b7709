/*
 * Renders a centered column with a localized title, a 30 dp gap and a padded list of clickable
 * cards, one per LabelledItem. ItemList passes its items and click callback into populateItems.
 * That extension adds the cards inside the LazyListScope given by SpacedColumn's content lambda.
 * Each card resolves the item's icon and title resource ids at composition time.
 */
package app.itemlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.titleText
import app.theme.Typography
import app.ui.alert.Card
import app.ui.alert.SpacedColumn
import app.ui.labels.LabelledItem

/**
 * titleRes must be a string resource id. onItemClick does nothing by default, so the cards can be
 * tapped without any effect.
 */
@Composable
fun ItemList(
    titleRes: Int,
    items: List<LabelledItem>,
    onItemClick: (LabelledItem) -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        titleText(text = stringResource(titleRes))
        Spacer(modifier = Modifier.height(30.dp))
        SpacedColumn(
            modifier = Modifier.padding(horizontal = 20.dp),
        ) { populateItems(items, onItemClick) }
    }
}

/**
 * An empty list adds no cards, but the title and spacer above still show.
 */
private fun LazyListScope.populateItems(
    items: List<LabelledItem>,
    onItemClick: (LabelledItem) -> Unit
) {
    // No key is given, so the lazy list tracks cards by position rather than by item.
    items(items) { item ->
        Card(
            onClick = { onItemClick(item) },
            verticalPadding = 20.dp,
            title = {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(20.dp)) {
                    // The content description is null, so accessibility services treat the icon as
                    // decorative and only the title text is announced.
                    Image(painterResource(item.icon), null, Modifier.size(56.dp))
                    Text(stringResource(item.title), style = Typography.displayMedium)
                }
            },
        )
    }
}
