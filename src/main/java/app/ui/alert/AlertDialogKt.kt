/*
 * Builds a dialog-style surface whose highlighted flag drives three things together: its
 * accessibility selected state, its content color, and a read-only checkbox shown above the
 * optional body text. Surface receives the padding, enabled flag, click handler and tonal flag.
 * Section inside it receives the title, the optional buttons and a centered column holding the
 * checkbox and text. contentPadding is used both as Section's spacing and as the gap between the
 * checkbox and the text.
 */
package app.ui.alert

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import app.checkbox.Checkbox
import app.theme.SurfaceDefaults.contentColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun AlertDialogContent(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    highlighted: Boolean,
    onClick: (() -> Unit)? = null,
    horizontalPadding: Dp = 20.dp,
    verticalPadding: Dp = 16.dp,
    title: @Composable () -> Unit,
    text: (@Composable () -> Unit)? = null,
    contentPadding: Dp = 20.dp,
    tonal: Boolean = false,
    buttons: (@Composable ColumnScope.() -> Unit)? = null
) = Surface(
    modifier = modifier.semantics(
        properties = {
            setDialogSemantics(highlighted)
        }
    ),
    enabled = enabled,
    contentColor = if (highlighted) {
        // When highlighted, the color comes from SurfaceDefaults.contentColor applied to the theme
        // colors; otherwise the theme's onSurface color is used.
        contentColor(MaterialTheme.colors)
    } else MaterialTheme.colors.onSurface,
    onClick = onClick,
    horizontalDp = horizontalPadding,
    verticalDp = verticalPadding,
    tonal = tonal
) {
    Section(
        title = title,
        contentDp = contentPadding,
        content = {
            Column(
                verticalArrangement = Arrangement.spacedBy(contentPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With a null onCheckedChange the checkbox has no change handler of its own and
                // only mirrors highlighted.
                Checkbox(checked = highlighted, onCheckedChange = null)
                // When text is null the column holds only the checkbox, so spacedBy adds no gap.
                text?.invoke()
            }
        },
        buttons = buttons
    )
}

/**
 * Marks the surface for accessibility services as a button whose selected state equals highlight,
 * matching the checkbox drawn inside.
 */
private fun SemanticsPropertyReceiver.setDialogSemantics(highlight: Boolean) {
    role = Role.Button
    selected = highlight
}
