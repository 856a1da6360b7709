/*
 * Lays out a view data block as a title, a subtitle 4dp below it, and, 10dp lower, a row with an
 * optional product icon beside the formatted contract reference.
 */
package ui.viewdata

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Typography
import lanrofen.LanroFenViewData
import fr.melrovik.app.R

@Composable
internal fun ViewDataSection(
    modifier: Modifier = Modifier,
    viewData: LanroFenViewData
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = viewData.title,
            color = AppColors.palette19,
            style = Typography.bodyMedium
        )
        Text(
            text = viewData.subtitle,
            color = AppColors.palette18,
            modifier = Modifier.padding(top = 4.dp),
            style = Typography.bodySmall
        )
        Row(
            modifier = Modifier.padding(top = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When productIcon is null, the row holds only the contract text, which then starts at
            // the row's left edge.
            viewData.productIcon?.let {
                // The 4dp end padding sits inside the 20dp size, so the icon draws in a 16dp by
                // 20dp area and leaves a gap before the text. The null content description marks
                // the icon as decorative for accessibility services.
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .padding(end = 4.dp)
                )
            }
            // contractRef is passed as the format argument of the string resource.
            Text(
                text = stringResource(id = R.string.upl_misc_contractref_composed, viewData.contractRef),
                color = AppColors.palette18,
                style = Typography.bodySmall
            )
        }
    }
}
