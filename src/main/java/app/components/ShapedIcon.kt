package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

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
    Box(
        modifier = Modifier
            .size(size)
            .background(Color(color).copy(alpha = alpha), shape),
        contentAlignment = Alignment.Center
    ) {
        Icon(painter = painter, contentDescription = contentDescription, tint = tint)
    }
}
