/*
 * Draws a 44 dp icon button that always shows the fixed ok icon and calls onClick; the text
 * argument is never displayed and only becomes the icon's content description.
 */
package app.dialog5

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.resources.IconResources
import app.resources.DialogStrings as Strings

@Composable
fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: String? = stringResource(id = Strings.ok)) {
    IconButton(
        onClick = onClick,
        modifier = modifier.size(44.dp)
    ) {
        // Color.Unspecified as tint leaves the icon in its own colors rather than recoloring it.
        Icon(
            painter = painterResource(IconResources.ok),
            contentDescription = text,
            tint = Color.Unspecified
        )
    }
}
