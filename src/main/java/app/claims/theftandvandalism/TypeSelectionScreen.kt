/*
 * Draws the theft-type picker as a title, then a two-column grid with one tappable square per
 * entry in the state's type list, then a bottom spacer. Each square gets its label and icon from
 * TheftTypeResources. A tap passes the chosen TheftType to the caller's callback, and the screen
 * keeps no state of its own.
 */
package app.claims.theftandvandalism

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.ScrollWithFooter
import app.checkbox.layoutGrid
import app.checkbox.titleText
import app.ui.alert.choiceSquare
import app.claims.theftandvandalism.CDTheftAndVandalismTypeViewState as TheftAndVandalismTypeViewState
import app.claims.theftandvandalism.TheftAndVandalismTypeMapper as TheftTypeResources

@Composable
fun TypeSelectionContent(
    viewState: TheftAndVandalismTypeViewState,
    onSelectType: (TheftType) -> Unit
) {
    ScrollWithFooter {
        titleText(
            topPadding = 0.dp,
            bottomPadding = 32.dp,
            text = stringResource(id = R.string.theft_vandalism_incident_type_title)
        )

        // The context is read once here and used for the label lookups inside the grid.
        val context = LocalContext.current

        // The grid index goes straight into typeList, so the list's order decides the order of the
        // cells.
        layoutGrid(columns = 2, count = viewState.typeList.size, arrangement = Arrangement.spacedBy(20.dp)) { column ->
            val currentType = viewState.typeList[column]
            val label = TheftTypeResources.getTypeLabel(context, currentType)
            val icon = TheftTypeResources.getIconRes(currentType)
            choiceSquare(
                iconRes = icon,
                title = label,
                onClick = { onSelectType.invoke(currentType) }
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
}
