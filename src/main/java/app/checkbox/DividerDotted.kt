/*
 * Draws the dotted divider on a canvas that spans the full width and is as tall as the line is
 * thick.
 */
package app.checkbox

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A full-width horizontal line of dots, drawn as dashes as long as the line is thick.
 */
@Composable
fun dividerDotted(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface,
    thickness: Dp = 1.dp
) = Canvas(modifier.fillMaxWidth().height(thickness)) {
    // The dot length is the thickness in pixels, and the pattern is one dot followed by a gap
    // twice that length. At 1.dp on a density-2 screen this gives 2px on and 4px off, drawn
    // through the canvas's mid-height.
    val dot = thickness.toPx()
    drawLine(
        color = color,
        start = Offset(0f, size.height / 2),
        end = Offset(size.width, size.height / 2),
        strokeWidth = dot,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(dot, dot * 2), 0f)
    )
}
