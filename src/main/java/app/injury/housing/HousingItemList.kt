/*
 * Renders housing damage entries as a scrollable column of clickable surfaces, each showing its
 * resolved title beside its icon, with 16dp spacers between them. A click passes that surface's
 * item to onItemClicked; when the callback is null, a click does nothing.
 */
package app.injury.housing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.theme.Typography
import app.ui.alert.Surface

@Composable
internal fun itemList(
    items: List<EReportHousingItem>,
    onItemClicked: ((EReportHousingItem) -> Unit)? = null,
) {
    LeoScrollableContentPage(scrollMode = ScrollMode.SCROLLABLE_OVERFLOW) {
        // The leading spacer gives 16dp above the first entry; the spacer after each entry also
        // leaves 16dp below the last one.
        Spacer(modifier = Modifier.height(16.dp))
        // Each surface is at least 80dp tall and can grow taller when a title wraps.
        items.forEach { item ->
            Surface(
                modifier = Modifier.heightIn(min = 80.dp),
                onClick = { onItemClicked?.invoke(item) },
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Weight 1f gives the title all the width the icon leaves, which pushes the
                    // icon to the row's end.
                    Text(
                        text = stringResource(item.title),
                        modifier = Modifier.weight(1f),
                        style = Typography.headlineLarge
                    )
                    // A null content description means accessibility services read the title text
                    // and skip the icon.
                    Image(
                        painter = painterResource(item.icon),
                        contentDescription = null,
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
