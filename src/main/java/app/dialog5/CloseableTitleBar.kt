/*
 * Draws a 30 dp close button that runs onClickClose when tapped. It shows the close icon in its
 * own colors and carries an accessibility label naming what is being closed.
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
import app.resources.DialogStrings
import app.resources.IconResources

/**
 * closeableTitle is declared before title so that title's default can use it. For example, with
 * closeableTitle "Settings", title becomes the localized close string followed by " : Settings".
 */
@Composable
fun CloseableTitleBar(
    onClickClose: () -> Unit,
    modifier: Modifier = Modifier,
    closeableTitle: String,
    title: String = stringResource(DialogStrings.close) + " : " + closeableTitle,
) {
    // size(30.dp) is appended after the caller's modifier, so it comes later in the modifier
    // chain.
    IconButton(
        onClick = onClickClose,
        modifier = modifier.size(30.dp)
    ) {
        // Color.Unspecified applies no tint, so the drawable keeps its own colors. title is used
        // only as the content description and is never shown as text.
        Icon(painterResource(IconResources.close), contentDescription = title, tint = Color.Unspecified)
    }
}
