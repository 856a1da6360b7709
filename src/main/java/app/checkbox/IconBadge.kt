/*
 * Draws an icon centred on a filled shape. The two sizes are set separately, so the icon is never
 * scaled to fit the shape, and the margin around it is their difference: a 24.dp icon in a 40.dp
 * badge leaves 8.dp on each side.
 */
package app.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

// iconSize is the size of the tinted icon, size the size of the filled shape (a circle unless given) around it
@Composable
fun IconBadge(
    painter: Painter,
    contentDescription: String?,
    tint: Color,
    iconSize: Dp,
    size: Dp,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    shape: Shape = CircleShape,
) {
    // The fill is drawn in the shape, but the content is not clipped to it.
    Box(
        modifier = modifier
            .size(size)
            .background(color = backgroundColor, shape = shape),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            tint = tint
        )
    }
}
