package app.ui.alert

import androidx.compose.foundation.layout.ColumnScope
import R.q0_2
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import R0.l0
import R0.m0
import androidx.compose.ui.semantics.semantics
import app.checkbox.Checkbox
import app.theme.contentColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The same contentPadding sets the section's padding and the gap between the checkbox and the
 * text, so changing it moves both.
 */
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
        contentColor(q0_2.a())
    } else q0_2.a().n(),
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
                // Given no change callback, the checkbox state comes only from highlighted.
                Checkbox(checked = highlighted, onCheckedChange = null)
                // Without text the column holds only the checkbox, so spacedBy adds no gap.
                text?.invoke()
            }
        },
        buttons = buttons
    )
}

/**
 * Role.Button is set even when onClick is null.
 */
private fun SemanticsPropertyReceiver.setDialogSemantics(highlight: Boolean) {
    l0(Role.Button)
    m0(highlight)
}
