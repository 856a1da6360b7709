/*
 * Lays out a vertically centered row: the optional subtitle slot first, then, spacing apart, a
 * column with the styled title above the optional content.
 */
package app.ui.alert

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Typography

@Composable
fun Section(
    title: @Composable () -> Unit,
    subtitle: (@Composable () -> Unit)? = null,
    spacing: Dp = 20.dp,
    content: (@Composable ColumnScope.() -> Unit)? = null
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null subtitle emits nothing, so the column starts at the row's edge with no leading
        // gap.
        subtitle?.invoke()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title gets the theme's title style as its text style
            CompositionLocalProvider(LocalTextStyle provides Typography.titleMedium) {
                title()
            }
            // The content runs with the column as its receiver, so it is placed below the title.
            content?.invoke(this)
        }
    }
}
