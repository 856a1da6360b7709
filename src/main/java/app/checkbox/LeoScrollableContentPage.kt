package app.checkbox

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.theme.Dimens

/**
 * A page: its content scrolls as [scrollMode] says, the footer stays below it, and the toast
 * shows over the page's bottom.
 */
@Composable
fun LeoScrollableContentPage(
    modifier: Modifier = Modifier,
    footer: (@Composable () -> Unit)? = null,
    scrollMode: ScrollMode = ScrollMode.SCROLLABLE,
    horizontalPadding: Dp = Dimens.contentPadding,
    toast: (@Composable () -> Unit)? = null,
    content: @Composable ScrollableContentScope.() -> Unit,
) {
    Box(modifier = modifier) {
        ScrollWithFooter(
            footer = footer,
            scrollMode = scrollMode,
            horizontalPadding = horizontalPadding,
        ) {
            ColumnScrollableContentScope(this).content()
        }
        if (toast != null) {
            Box(modifier = Modifier.align(Alignment.BottomCenter)) { toast() }
        }
    }
}
