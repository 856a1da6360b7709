package app.ui.alert

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.cardselect.ContentWidgets

/**
 * A full-width choice row on a card: an optional icon at the start, then the title, the optional
 * description and the optional content stacked beside it, and an optional trailing part at the
 * end. The whole card takes the click; with forceStretchHeight the row fills the card's height.
 */
@Composable
fun LeoItemRectangle(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    contentPadding: Dp = 16.dp,
    icon: (@Composable () -> Unit)? = null,
    title: @Composable () -> Unit,
    description: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    forceStretchHeight: Boolean = false,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) = ContentWidgets.card(
    modifier = modifier.fillMaxWidth(),
    onClick = onClick,
) {
    Row(
        modifier = Modifier
            .padding(contentPadding)
            .then(if (forceStretchHeight) Modifier.fillMaxHeight() else Modifier),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon?.invoke()
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            title()
            description?.invoke()
            content?.invoke(this)
        }
        trailing?.invoke()
    }
}
