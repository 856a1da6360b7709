/*
 * Renders a contract as a tappable card row. ContractView turns the optional icon resource id in
 * ContractCardViewData into a painter and hands it, with the texts and click handler, to
 * ContractHeader. ContractHeader lays these out inside a surface at least 88 dp tall. The icon and
 * each text are drawn only when non-null, so a missing field takes no space.
 */
package app.ui.contract

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.contract.list2.ContractCardViewData
import app.theme.Typography as AppTypography
import app.theme.SurfaceDefaults
import app.ui.cardselect.ContentWidgets.surface

@Composable
fun ContractView(
    modifier: Modifier = Modifier,
    contract : ContractCardViewData,
    onClick: (() -> Unit)? = null,
) {
    // The let skips painterResource when the icon id is null, so no resource lookup happens and
    // the header gets a null painter.
    ContractHeader(modifier,
        icon = contract.icon?.let { painterResource(id = it) },
        title = contract.title,
        subtitle = contract.subtitle,
        description = contract.description,
        onClick = onClick)
}

@Composable
fun ContractHeader(
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    title: String? = null,
    subtitle: String? = null,
    description: String? = null,
    onClick: (() -> Unit)? = null
) {
    // onClick is forwarded as given, so a null handler reaches surface as null.
    surface(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 88.dp),
        onClick = onClick
    ) {
        Row(
            modifier = Modifier.padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is fixed at 56 by 56 dp, and its content description is the title, which
            // may itself be null.
            if(icon!=null)
                Image(
                    icon,
                    contentDescription = title,
                    modifier = Modifier
                        .height(56.dp)
                        .width(56.dp)
                )
            // The 12 dp start padding applies even without an icon, so the text then starts 22 dp
            // in: 10 from the row plus 12 here.
            Column(
                modifier = Modifier.padding(start = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                if (title != null) {
                    Text(
                        text = title,
                        style = AppTypography.titleSmall,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
                if (subtitle != null) {
                    // Subtitle and description read their color from the androidx.compose.material
                    // theme colors, not from the imported material3 MaterialTheme.
                    Text(
                        text = subtitle,
                        style = AppTypography.bodyMedium,
                        color = SurfaceDefaults.trailingColor(androidx.compose.material.MaterialTheme.colors),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
                // The description uses bodyLarge, a larger style than the subtitle's bodyMedium,
                // and is likewise cut to two lines with an ellipsis.
                if (description != null) {
                    Text(
                        text = description,
                        style = AppTypography.bodyLarge,
                        color = SurfaceDefaults.trailingColor(androidx.compose.material.MaterialTheme.colors),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
            }
        }
    }
}
