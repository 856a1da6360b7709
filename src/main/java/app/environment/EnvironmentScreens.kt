/*
 * Draws the environment selection list. renderEnvironmentList places the shared title header above
 * a column, which holds a markdown line naming the current environment followed by one tappable
 * row per choice. Each row is built by renderEnvironmentItem. Clicks go back to the caller through
 * onEnvironmentClick, which receives the tapped item.
 */
package app.environment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.markdownLabel
import app.ui.alert.LeoItemRectangle
import app.theme.Typography
import environment.EnvironmentSelectionViewState
import environment.EnvironmentViewData
import fr.melrovik.app.R

@Composable
private fun renderEnvironmentItem(environmentViewData: EnvironmentViewData, onEnvironmentClick: (EnvironmentViewData) -> Unit) {
    LeoItemRectangle(
        modifier = Modifier.height(64.dp),
        onClick = { onEnvironmentClick(environmentViewData) },
        contentPadding = 0.dp,
        title = {
            Text(text = environmentViewData.title, style = Typography.headlineLarge)
        }
    ) {
        // The subtitle text is left out when subTitle is null, so the 64 dp row then shows only
        // the title.
        environmentViewData.subTitle?.let { subtitle ->
            Text(text = subtitle, style = Typography.bodyLarge)
        }
    }
}

@Composable
fun renderEnvironmentList(viewData: EnvironmentSelectionViewState, onEnvironmentClick: (EnvironmentViewData) -> Unit = {}) {
    LeoScrollableContentPage(
        modifier = Modifier.fillMaxWidth(),
        header = EnvironmentComposables.getScrollableContent(),
        horizontalPadding = 0.dp
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            markdownLabel(
                text = stringResource(
                    R.string.global_config_info,
                    viewData.currentEnvironment.name.lowercase()
                ), style = Typography.titleMedium
            )
            // Rows follow the order of choices; an empty list leaves only the info label under the
            // header.
            viewData.choices.forEach {
                renderEnvironmentItem(it, onEnvironmentClick)
            }
        }
    }
}
