package graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow as drawShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a shadow behind the modified composable.
 *
 * The shadow is only added when [elevation] is greater than zero or [clip] is set; otherwise the
 * modifier is returned unchanged.
 *
 * @param elevation The elevation of the shadow.
 * @param shape The shape of the shadow. If content should be clipped to this
 * shape [clip] should be set as well.
 * @param clip If the content drawn should clip to [shape]
 * @param ambientColor The ambient shadow color.
 * @param spotColor The spot shadow color.
 */
fun Modifier.shadow(
    elevation: Dp,
    shape: Shape = RectangleShape,
    clip: Boolean = elevation > 0.dp,
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor
): Modifier = if (elevation > 0.dp || clip) {
    // clip defaults to true whenever elevation is positive, so passing only an elevation also
    // clips content to shape.
    then(
        Modifier.drawShadow(
            elevation = elevation,
            shape = shape,
            clip = clip,
            ambientColor = ambientColor,
            spotColor = spotColor
        )
    )
} else {
    // Zero or negative elevation with clip off adds no graphics layer; the modifier is returned as
    // is.
    this
}
