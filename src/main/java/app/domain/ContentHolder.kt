/*
 * Provides one shared composable lambda that draws the minus-sign icon with a localized content
 * description.
 */
package app.domain

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fr.melrovik.app.R

// Icon shown inside the remove button of a party card.
object ContentHolder {
    /**
     * Color.Unspecified skips tinting, so the drawable keeps its own colors instead of taking the
     * surrounding content color.
     */
    val content: @Composable () -> Unit = { Icon(painter = painterResource(id = R.drawable.ic_minus_1_centered),
        contentDescription = stringResource(id = R.string.quantity_minus_sign_content_description),
        tint = Color.Unspecified) }
}
