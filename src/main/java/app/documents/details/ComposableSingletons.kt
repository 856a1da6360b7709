/*
 * Keeps one composable lambda that draws an icon with a localized description; the tint is
 * Color.Unspecified, so the image keeps its own colors.
 */
package app.documents.details

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

object ComposableSingletons {

    // Content of the icon button drawn over the document preview
    var iconButtonContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(2131230954),
            contentDescription = stringResource(2131953167),
            tint = Color.Unspecified,
        )
    }
}
