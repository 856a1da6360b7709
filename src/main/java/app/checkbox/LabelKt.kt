/*
 * Builds separator composables on Material: a full-width horizontal rule, a full-height vertical
 * bar, and a Row that centres content between two rules. drawLabel places padded text in that row.
 * Rule colours default to the theme's onSurface, while label text uses the ambient content colour
 * and text style.
 */
package app.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Stretches a Material Divider across the full width that the caller's modifier allows, passing
 * color and thickness through unchanged.
 */
@Composable
fun drawDivider(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface,
    thickness: Dp = 1.dp
) = Divider(
    modifier.fillMaxWidth(), color, thickness
)

/**
 * Acts as the vertical counterpart of drawDivider: a box as tall as its parent allows and as wide
 * as thickness, filled with color. For example, at density 2.0 a hairline becomes 0.5.dp, which is
 * one pixel.
 */
@Composable
fun drawBorderBox(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface,
    thickness: Dp = 1.dp
) = Box(
    modifier = modifier
        .fillMaxHeight()
        .width(
            // A hairline thickness is drawn as a single physical pixel
            if (thickness == Dp.Hairline)
                (1 / LocalDensity.current.density).dp
            else thickness
        )
        .background(color)
)

@Composable
fun drawColumnWithContent(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface,
    thickness: Dp = 1.dp,
    content: @Composable () -> Unit
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
) {
    // Both rules weigh 1, so Row measures content first and splits the remaining width evenly. For
    // example, in a 300dp row with 100dp of content, each rule gets 100dp, which keeps the content
    // centred.
    drawDivider(Modifier.weight(1f), color, thickness)
    content()
    drawDivider(Modifier.weight(1f), color, thickness)
}

/**
 * Text style and text colour are read from the composition locals where the label is called, so
 * the text can differ from the rule colour.
 */
@Composable
fun drawLabel(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface,
    thickness: Dp = 1.dp,
    text: String,
    style: TextStyle = LocalTextStyle.current,
    textColor: Color = LocalContentColor.current,
    padding: Dp = 16.dp
) = drawColumnWithContent(
    modifier = modifier,
    color = color,
    thickness = thickness
) {
    // The horizontal padding sets the gap between the text and each rule. It counts toward the
    // text's measured width, so it reduces what the rules receive.
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = padding),
        color = textColor,
        style = style
    )
}
