/*
 * Wraps caller content in a themed surface. The content sits inside a full-width Box, so the
 * lambda runs with BoxScope and can align its children.
 */
package app.offer7

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppColors
import app.ui.cardselect.ContentWidgets

@Composable
fun PageSurface(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // animateContentSize is chained after the caller's modifier, so height changes in the content
    // animate instead of jumping.
    ContentWidgets.surface(
        modifier = modifier.animateContentSize(),
        containerColor = AppColors.palette13,
        content = {
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                content()
            }
        }
    )
}
