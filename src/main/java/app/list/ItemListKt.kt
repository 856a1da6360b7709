/*
 * Renders a full-width choice screen from a ChoiceViewState: an optional centered header icon, a
 * title, then either a loading indicator or a list of clickable item cards. RenderItem builds the
 * column. Once loading is finished, it hands populateItems to SpacedColumn, whose content lambda
 * supplies the LazyListScope that populateItems fills with one card per item. Each card click
 * passes its item to the caller's onClick, which defaults to a handler that ignores it.
 */
package app.list

import androidx.compose.material.Text
import app.checkbox.titleText
import app.choice2.ChoiceItem
import app.choice2.CDChoiceViewState as ChoiceViewState
import app.summary2.SummaryLoader
import app.theme.AppColors
import app.ui.alert.LeoItemRectangle as Card
import app.ui.alert.SpacedColumn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun RenderItem(
    viewData: ChoiceViewState,
    onClick: (ChoiceItem) -> Unit = ::noOpItemClick
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.palette13),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When icon is null, both the 30dp spacer and the image are skipped, so the title sits
        // only 20dp below the top.
        viewData.icon?.let { icon ->
            Spacer(modifier = Modifier.height(30.dp))
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(64.dp)
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        titleText(text = viewData.title)
        // While isLoadingForInit is true, only the loader is shown and no items are rendered, even
        // if viewData.items already holds entries.
        if (viewData.isLoadingForInit) {
            SummaryLoader(
                modifier = Modifier
                    .padding(24.dp)
                    .align(Alignment.CenterHorizontally),
            )
        } else {
            Spacer(modifier = Modifier.height(30.dp))
            // `this` is the LazyListScope receiver of SpacedColumn's content lambda; populateItems
            // needs it to add the lazy items.
            SpacedColumn(content = { populateItems(viewData, onClick, this) }, modifier = Modifier.padding(horizontal = 20.dp))
        }
    }
}

/**
 * Default for onClick, so callers may omit it; card clicks are then ignored.
 */
private fun noOpItemClick(item: ChoiceItem) = Unit

private fun populateItems(viewData: ChoiceViewState, onClick: (ChoiceItem) -> Unit, lazyListScope: LazyListScope) {
    // Adds one card per entry in viewData.items, so an empty list yields no cards; each card's
    // click lambda captures its own item.
    lazyListScope.items(viewData.items) { item: ChoiceItem ->
        Card(
            onClick = { onClick.invoke(item) },
            contentPadding = 20.dp,
            title = { Text(item.title) },
            icon = {
                item.icon?.let {
                    // A null item icon leaves the icon slot empty, and a null description likewise
                    // renders nothing.
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier.size(64.dp)
                    )
                }
            },
            description = { item.description?.let { Text(it) } }
        )
    }
}
