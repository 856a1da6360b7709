/*
 * Draws a painter-based icon centered inside a fixed-size box, in one of two styles: a circular
 * outline ring or a filled background shape. In both, margin sets the box's outer size and padding
 * sets the icon's size. With the defaults of 24.dp and 12.dp, that leaves a 6.dp gap on each side
 * of the icon.
 */
package app.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// padding is the size of the icon, margin the size of the surrounding box
@Composable
fun drawPainterWithPadding(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    padding: Dp = 12.dp,
    margin: Dp = 24.dp,
    borderWidth: Dp = 2.dp,
    tint: Color = LocalContentColor.current
) {
    // The border is applied before size, so the ring is drawn on the margin-sized box. With the
    // defaults, the 2.dp ring leaves about 4.dp between itself and the icon, and the ring and icon
    // share the tint color.
    Box(
        modifier = modifier
            .border(width = borderWidth, color = tint, shape = CircleShape)
            .size(margin),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.size(padding),
            tint = tint
        )
    }
}

// padding is the size of the icon, margin the size of the surrounding box
@Composable
fun drawTintedPainter(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    shape: Shape = CircleShape,
    background: Color = LocalContentColor.current,
    padding: Dp = 12.dp,
    margin: Dp = 24.dp,
    tint: Color
) {
    // The background fills the given shape at margin size. It defaults to the current content
    // color, so tint has no default and needs a contrasting color for the icon to stand out
    // against the fill.
    Box(
        modifier = modifier
            .background(
                color = background,
                shape = shape
            )
            .size(margin),
        contentAlignment = Alignment.Center
    ) {
        // The icon uses tint rather than the background color, and padding sets its size inside
        // the centered box.
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.size(padding),
            tint = tint
        )
    }
}
