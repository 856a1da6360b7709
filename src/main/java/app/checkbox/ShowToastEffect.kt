package app.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shows [content] as a toast when [visible] turns true, then calls [onDisplayed].
 */
@Composable
fun ShowToastEffect(
    modifier: Modifier = Modifier,
    visible: Boolean,
    onDisplayed: () -> Unit,
    content: @Composable () -> Unit,
) = ToastHost(
    modifier = modifier,
    visible = visible,
    onToastDisplayed = onDisplayed,
    toast = content,
)
