/*
 * Draws the checklist as a lazy vertical list on the palette13 background with 4 dp of bottom
 * padding. The list starts with a leading item from itemLabel. Each view data then adds a row with
 * a check icon beside its title and description texts, followed by a 20 dp gap.
 */
package app.inspection.checklist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Typography
import fr.melrovik.app.R

@Composable
fun InspectionCheckItems(itemsViewData: List<CCInspectionCheckItemViewData>) {
    LazyColumn(
        modifier = Modifier
            .background(AppColors.palette13)
            .padding(bottom = 4.dp),
        content = {
            populateLazyColumn(itemsViewData)
        }
    )
}

/**
 * The leading item comes before the rows, so the list has one item even when itemsViewData is
 * empty.
 */
private fun LazyListScope.populateLazyColumn(itemsViewData: List<CCInspectionCheckItemViewData>) {
    item { itemLabel() }
    items(itemsViewData) { item ->
        InspectionCheckItem(item)
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Emits nothing, so the leading item takes up no space.
 */
@Composable
private fun itemLabel() {}

@Composable
internal fun InspectionCheckItem(itemViewData: CCInspectionCheckItemViewData) {
    Row(
        modifier = Modifier.padding(horizontal = 24.dp)
    ) {
        // With a null contentDescription, accessibility services pass over the icon and read only
        // the two texts.
        Image(
            painter = painterResource(R.drawable.ic_check_circle),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        // The 10 dp gap plus the 20 dp icon indents each text column 30 dp past the row's 24 dp
        // padding.
        Spacer(modifier = Modifier.width(10.dp))
        Column {
            Text(
                text = stringResource(itemViewData.title),
                style = Typography.titleSmall
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = stringResource(itemViewData.description),
                style = Typography.titleMedium
            )
        }
    }
}
