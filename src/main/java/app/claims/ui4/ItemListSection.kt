/*
 * Shows a claim's information section as a title followed by one markdown label per entry. Each
 * entry is turned into display text with the current Android context.
 */
package app.claims.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.theme.Dimens
import app.theme.Typography
import claims.dashboard.ValteToDetailInformationSectionViewData as ClaimDetailInformationSection

@Composable
fun ShowItemList(viewData: ClaimDetailInformationSection) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = Dimens.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        showTitleRes(titleRes = viewData.title)
        // Entries are drawn in list order, each with 8 dp of bottom padding. An empty list leaves
        // only the title.
        viewData.informationList.forEach {
            markdownLabel(
                Modifier.padding(bottom = 8.dp),
                it.toDisplayText(LocalContext.current),
                style = Typography.titleMedium
            )
        }
    }
}
