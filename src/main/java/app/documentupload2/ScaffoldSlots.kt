/*
 * Supplies a ready-made content lambda for a button row: a 24 dp bell image followed by a
 * notification label, both tinted with the same palette colour. The public lambda only forwards
 * its RowScope receiver to a private composable. That composable uses the scope to centre the
 * label vertically against the icon.
 */
package app.documentupload2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppColors
import app.theme.Typography
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fr.melrovik.app.R

object ScaffoldSlots {

    /**
     * It is typed with a RowScope receiver so it can be passed straight into any slot that expects
     * row content.
     */
    val buttonIcon: @Composable RowScope.() -> Unit = {
        ButtonIconContent.renderIcon(this)
    }

    private object ButtonIconContent {
        @Composable
        fun renderIcon(alpha: RowScope) {
            // With no content description, accessibility services announce only the text label
            // next to the image.
            Image(
                painterResource(R.drawable.bell_svg),
                contentDescription = null,
                modifier = Modifier.size(24.dp, 24.dp),
                colorFilter = ColorFilter.tint(AppColors.palette25)
            )
            // Vertical align is only available inside RowScope, hence the with(alpha) block. The
            // padding leaves 2 dp after the icon and 6 dp on the trailing side.
            Text(
                stringResource(R.string.driver_licence_notification),
                with(alpha) { Modifier.align(Alignment.CenterVertically) }
                    .padding(start = 2.dp, end = 6.dp, bottom = 2.dp),
                color = AppColors.palette25,
                style = Typography.titleSmall
            )
        }
    }
}
