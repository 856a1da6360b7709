/*
 * Draws a text button whose content color defaults to one palette color, with an optional drawable
 * drawn before the label.
 */
package app.dialog5

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * A text button, with its icon before the text when one is given.
 */
@Composable
fun ButtonItem(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors = TextButtonDefaults.buttonColors(),
    @DrawableRes leadingIcon: Int? = null,
) {
    TextButton(onClick = onClick, modifier = modifier, colors = colors) {
        // With no icon, neither the icon nor the 8 dp spacer is drawn, so the label starts at the
        // button's edge.
        leadingIcon?.let {
            // The icon has no content description, so accessibility services read only the text
            // beside it.
            Icon(painter = painterResource(it), contentDescription = null)
            Spacer(Modifier.width(8.dp))
        }
        Text(text = text)
    }
}

/**
 * Only the content color is set; the other colors keep Material 3's text button defaults.
 */
object TextButtonDefaults {
    @Composable
    fun buttonColors(contentColor: Color = AppColors.palette01): ButtonColors =
        ButtonDefaults.textButtonColors(contentColor = contentColor)
}
