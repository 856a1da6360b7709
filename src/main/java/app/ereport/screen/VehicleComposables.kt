/*
 * Holds a composable lambda that draws the spinner drawable as an icon tinted with palette02,
 * filling the available height with 6 dp of start padding.
 */
package app.ereport.screen

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import fr.melrovik.app.R

internal object VehicleComposables {

    /**
     * A null contentDescription leaves the icon without a label for accessibility services.
     */
    val content: @Composable (value: String) -> Unit = {
        Icon(
            painter = painterResource(R.drawable.loading_spinner),
            contentDescription = null,
            modifier = Modifier.fillMaxHeight().padding(start = 6.dp),
            tint = AppColors.palette02
        )
    }
}
