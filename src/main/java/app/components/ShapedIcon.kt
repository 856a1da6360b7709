package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.checkbox.IconBadge

/**
 * An icon centred on a size x size background of the given ARGB colour at the given alpha,
 * cut to the shape.
 */
@Composable
fun ShapedIcon(
    painter: Painter,
    contentDescription: String?,
    shape: Shape,
    color: Long,
    alpha: Float,
    size: Dp,
    tint: Color,
) {
    IconBadge(painter, contentDescription, tint, 24.dp, size, Color(color).copy(alpha = alpha), shape = shape)
}
