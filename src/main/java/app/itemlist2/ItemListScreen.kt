/*
 * Lists reusable documents for one attachment under a back button and a title. The data comes in
 * as LanriFenChoiceViewData, and taps go back out through the two callbacks, so the screen keeps
 * no state of its own.
 */
package app.itemlist2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.checkbox.titleText
import app.documents.reuse.LanriFenChoiceViewData
import app.theme.AppColors
import app.ui.alert.Card
import fr.melrovik.app.R
import lanrofen.LanroFenViewData
import ui.viewdata.ViewDataSection

/**
 * The reusable documents offered for one attachment: a back button, the title, then one card per
 * document in the order given. A tap on a card hands back its document.
 */
@Composable
fun ItemListScreen(
    data: LanriFenChoiceViewData,
    onItemClick: (LanroFenViewData) -> Unit,
    onBackClick: () -> Unit,
) {
    // Only the inner LazyColumn scrolls; the back button and the title stay fixed at the top of
    // the column.
    Column(modifier = Modifier.fillMaxSize().background(AppColors.palette13)) {
        IconButton(onClick = onBackClick) {
            Icon(painter = painterResource(R.drawable.ic_back_button), contentDescription = null)
        }
        titleText(text = data.title)
        LazyColumn(
            contentPadding = PaddingValues(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each card captures its own document, so a tap passes exactly that entry to
            // onItemClick. An empty documents list shows the title with no cards.
            items(data.documents) { document ->
                Card(
                    onClick = { onItemClick(document) },
                    title = { ViewDataSection(viewData = document) },
                )
            }
        }
    }
}
