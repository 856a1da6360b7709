/*
 * Lays out a full page inside a box. A column holds the optional top bar above ScrollWithFooter,
 * which receives the header, footer, paddings, scroll state and background. The toast is stacked
 * over that column. verticalPadding reaches ScrollWithFooter as its topSpacing, and the caller's
 * content runs in a ScrollableContentScope wrapped around the column that ScrollWithFooter
 * supplies.
 */
package app.checkbox

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.Dimens

/**
 * A page: the top bar, then the header (verticalPadding above it) and the content that scrolls as [scrollMode] says, the
 * footer below them, and the toast over the page's bottom.
 */
@Composable
fun LeoScrollableContentPage(
    modifier: Modifier = Modifier,
    topBar: (@Composable () -> Unit)? = null,
    header: (@Composable ColumnScope.() -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    scrollMode: ScrollMode = ScrollMode.SCROLLABLE,
    horizontalPadding: Dp = Dimens.contentPadding,
    verticalPadding: Dp = 12.dp,
    backgroundColor: Color = AppTheme.colors.background,
    scrollState: ScrollState = rememberScrollState(),
    toast: (@Composable () -> Unit)? = null,
    content: @Composable ScrollableContentScope.() -> Unit,
) {
    // The outer box lets the toast lie on top of the page instead of taking a place in the column;
    // the caller's modifier applies to this box.
    Box(modifier = modifier) {
        Column {
            topBar?.invoke()
            ScrollWithFooter(
                header = header,
                footer = footer,
                verticalArrangement = verticalArrangement,
                scrollMode = scrollMode,
                horizontalPadding = horizontalPadding,
                topSpacing = verticalPadding,
                scrollState = scrollState,
                backgroundColor = backgroundColor,
            ) {
                // The wrapper gives content the ScrollableContentScope receiver while every
                // ColumnScope call still goes to the underlying column.
                ColumnScrollableContentScope(this).content()
            }
        }
        if (toast != null) {
            // Drawn after the column and aligned to the box's bottom centre, so it covers whatever
            // lies there.
            Box(modifier = Modifier.align(Alignment.BottomCenter)) { toast() }
        }
    }
}
