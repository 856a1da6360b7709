/*
 * Draws one full-width row with a 48 dp decorative icon on the left and a string resource rendered
 * as a markdown label beside it, both centred vertically. Callers pass only resource ids, and the
 * composable resolves them itself.
 */
package app.ui.page

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.theme.Typography

internal object IconLabel {

    @Composable
    fun renderIconLabel(
        modifier: Modifier = Modifier,
        @DrawableRes icon: Int, @StringRes text: Int
    ) {
        // The caller's modifier is applied first and fillMaxWidth is appended to it, so the row
        // always claims the full available width.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null contentDescription marks the icon as decorative, so accessibility services
            // describe the row by its label text alone.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(48.dp)
            )
            // The 48 dp icon plus this 24 dp gap means the label starts 72 dp from the row's
            // leading edge.
            Spacer(modifier = Modifier.width(24.dp))
            markdownLabel(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(text),
                style = Typography.titleMedium,
            )
        }
    }
}
