package app.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Centres the content on a box filled with the given colour.
 */
@Composable
fun highlightBox(
    modifier: Modifier = Modifier,
    color: Color,
    content: @Composable () -> Unit,
) = Box(
    modifier = modifier.background(color),
    contentAlignment = Alignment.Center,
) {
    content()
}
