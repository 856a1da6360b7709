/*
 * Holds a composable lambda that shows the phone menu label, for use as preview content.
 */
package app.feed.needhelp

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.melrovik.app.R

object ContactPreviews {

    val content: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.feed_contribute_rightpane_menu_phone))
    }

}
