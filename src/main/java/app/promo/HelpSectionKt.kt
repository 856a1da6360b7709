/*
 * Shows a fixed help block made of two rows. A private helper builds each row from three resource
 * ids: a tinted icon placed beside a title, with a description below the title.
 */
package app.promo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Typography
import fr.melrovik.app.R

/**
 * Each row places the icon next to a text column and centres them vertically. The icon's content
 * description is null, so accessibility services treat it as decoration and read only the title
 * and description.
 */
@Composable
private fun InfoRow(iconResId: Int, titleResId: Int, descriptionResId: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            tint = AppColors.palette18
        )
        Spacer(modifier = Modifier.size(10.dp))
        Column {
            Text(
                text = stringResource(id = titleResId),
                color = AppColors.palette19,
                style = Typography.headlineLarge
            )
            Text(
                text = stringResource(id = descriptionResId),
                color = AppColors.palette20,
                style = Typography.titleMedium
            )
        }
    }
}

@Composable
fun HelpSection() {
    Column {
        InfoRow(
            iconResId = R.drawable.icon_pencil,
            titleResId = R.string.label_update_slo_value_title,
            descriptionResId = R.string.label_update_slo_value_description
        )
        // This 24dp gap separates the two rows, while the 10dp spacer inside each row separates
        // its icon from its text.
        Spacer(modifier = Modifier.size(24.dp))
        InfoRow(
            iconResId = R.drawable.icon_reboot,
            titleResId = R.string.label_reset_slo_title,
            descriptionResId = R.string.label_reset_slo_description
        )
    }
}
