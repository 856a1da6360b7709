/*
 * Draws a clickable tile: a 64 dp rounded badge holding an icon, a 12 dp gap, then a centred text
 * label, all in one column. The whole tile sits inside a single IconButton, so a tap anywhere on
 * it runs action. The testTag string is attached to that button, not to the inner parts.
 */
package app.compliance

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.checkbox.IconBadge
import clickable.zones.testTag
import app.theme.Typography

@Composable
fun TestButton(
    modifier: Modifier = Modifier,
    color: Color,
    icon: Int,
    iconSize: Dp,
    text: Int,
    testTag: String,
    action: () -> Unit
) {
    IconButton(
        onClick = action,
        modifier = modifier.testTag(testTag)
    ) {
        // The fixed 114 dp width bounds the label; after its 10 dp padding on each side, the text
        // has 94 dp to wrap in.
        Column(
            modifier = Modifier.width(114.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null because the label below names the button; the icon takes
            // the current content colour as its tint.
            IconBadge(
                painter = painterResource(icon),
                contentDescription = null,
                shape = RoundedCornerShape(24.dp),
                backgroundColor = color,
                iconSize = iconSize,
                size = 64.dp,
                tint = LocalContentColor.current
            )
            Spacer(modifier = Modifier.height(12.dp))
            // text is a string resource id resolved here, as icon is a drawable id resolved above.
            Text(
                text = stringResource(text),
                modifier = Modifier
                    .padding(horizontal = 10.dp),
                textAlign = TextAlign.Center,
                style = Typography.bodyLarge
            )
        }
    }
}
