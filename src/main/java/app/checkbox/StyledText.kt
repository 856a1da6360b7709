/*
 * Shows text on a single line and shrinks its font until the text fits the available width. The
 * text stays hidden until it fits, so no oversized frame appears. In inspection mode the text is
 * rendered plainly at the given style.
 */
package app.checkbox

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle

@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current
) {
    val inspectionMode = LocalInspectionMode.current
    // In inspection mode no layout loop runs, and the style is shown unchanged.
    if (inspectionMode) {
        Text(
            text = text,
            modifier = modifier,
            style = style
        )
    } else {
        // Shrinks the font by 10% per layout pass until the single line fits; nothing is drawn before that.
        val currentStyle = remember { mutableStateOf(style) }
        val readyToDraw = remember { mutableStateOf(false) }
        Text(
            text = text,
            modifier = modifier.drawWithContent {
                // Until readyToDraw is set, layout still runs but drawing is skipped.
                if (readyToDraw.value) {
                    drawContent()
                }
            },
            softWrap = false,
            maxLines = 1,
            style = currentStyle.value,
            onTextLayout = { result ->
                if (result.didOverflowWidth) {
                    // Writing this state triggers another layout pass with the smaller size. A
                    // 20sp font becomes 18sp, then 16.2sp, and so on until it fits.
                    currentStyle.value = currentStyle.value.copy(
                        fontSize = currentStyle.value.fontSize.times(0.9)
                    )
                } else {
                    // Once set, this flag is never cleared.
                    readyToDraw.value = true
                }
            }
        )
    }
}
