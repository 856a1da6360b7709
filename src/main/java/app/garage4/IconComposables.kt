/*
 * Holds a reusable trailing-icon lambda that draws a right chevron image stretched to the row
 * height.
 */
package app.garage4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fr.melrovik.app.R

internal object IconComposables {

    /**
     * The null content description makes accessibility services treat the chevron as decorative,
     * and the start padding spaces it from the content before it.
     */
    val iconContent: @Composable (String) -> Unit = @Composable {
        Image(
            painter = painterResource(id = R.drawable.ic_ui_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 6.dp)
        )
    }
}
