/*
 * Renders the accident-type picker as a title, then a two-column grid with one choice square per
 * entry of the view state's type list, each labelled and iconed through AccidentTypeLabels, then a
 * closing spacer. A tap passes that square's type to onSelectType, and the screen keeps no state
 * of its own.
 */
package app.accident

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.layoutGrid
import app.checkbox.LeoScrollableContentPage
import app.checkbox.titleText
import app.ui.alert.choiceSquare

@Composable
fun AccidentContent(
    viewState: CDAccidentViewState,
    onSelectType: (AccidentType) -> Unit
) {
    LeoScrollableContentPage {
        titleText(topPadding = 0.dp, bottomPadding = 32.dp, text = stringResource(2131952236))
        // The context is read once in composable scope, because the title and subtitle lookups
        // below need a Context for string resources.
        val context = LocalContext.current
        // The grid is sized from typeList, so changing that list in the view state changes which
        // squares appear without touching this screen.
        layoutGrid(columns = 2, count = viewState.typeList.size, arrangement = Arrangement.spacedBy(20.dp)) { index ->
            val type = viewState.typeList[index]
            val title = AccidentTypeLabels.getTitle(context, type)
            val subtitle = AccidentTypeLabels.getSubtitle(context, type)
            val icon = AccidentTypeLabels.getIconRes(type)
            choiceSquare(
                title = title,
                subtitle = subtitle,
                iconRes = icon,
            ) { onSelectType(type) }
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
}
