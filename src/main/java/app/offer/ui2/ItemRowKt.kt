/*
 * Draws a full-width row inside surface, with a 24dp icon on the left and a column of a title and
 * an optional subtitle beside it, vertically centred, with 16dp padding and 16dp between icon and
 * text.
 */
package app.offer.ui2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.surface

/**
 * Takes the icon as a drawable resource id. The subtitle defaults to null, so callers may pass
 * only the icon and the title.
 */
@Composable
fun itemRow(
    @DrawableRes icon: Int,
    title: String,
    subtitle: String? = null,
) {
    surface(Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // contentDescription is null, so the icon gets no spoken description and only the
            // texts describe the row.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    title,
                    style = Typography.titleSmall
                )
                // With a null subtitle only the title is composed, and the 4dp gap never appears,
                // because spacedBy adds space only between children.
                if (subtitle != null) {
                    Text(
                        subtitle,
                        style = Typography.bodyLarge
                    )
                }
            }
        }
    }
}
