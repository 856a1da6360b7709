package app.checkbox

import androidx.compose.foundation.layout.ColumnScope

/**
 * The receiver of a page's scrollable content: the body column of [LeoScrollableContentPage].
 */
interface ScrollableContentScope : ColumnScope

internal class ColumnScrollableContentScope(column: ColumnScope) : ScrollableContentScope, ColumnScope by column
