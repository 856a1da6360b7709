package app.ui.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.cardselect.ContentWidgets

/**
 * A clickable surface with no fill of its own: the screen's background shows through and the
 * content alone marks the button.
 */
@Composable
fun TransparentButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    ContentWidgets.surface(
        modifier = modifier,
        containerColor = Color.Transparent,
        onClick = onClick,
        content = content
    )
}
