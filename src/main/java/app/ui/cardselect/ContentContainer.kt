package app.ui.cardselect

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * Sets a block of content apart on the highlight background, full width and padded.
 */
@Composable
fun contentContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = ContentWidgets.surface(
    modifier = modifier.fillMaxWidth(),
    containerColor = AppColors.highlightBackground,
) {
    Box(modifier = Modifier.padding(16.dp)) {
        content()
    }
}
