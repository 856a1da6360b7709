/*
 * Shows the view state's title and items as an ItemList and passes each item click to
 * onChoiceSelected, which does nothing by default.
 */
package alvenex.dralabex.view

import androidx.compose.runtime.Composable
import app.contract.status.VSDralaBexViewState as DralaBexViewState
import app.itemlist.ItemList
import app.ui.labels.LabelledItem

@Composable
fun VehicleStatusContent(
    viewState: DralaBexViewState,
    onChoiceSelected: (choice: LabelledItem) -> Unit = {}
) {
    ItemList(
        titleRes = viewState.title,
        items = viewState.items,
        onItemClick = onChoiceSelected
    )
}
