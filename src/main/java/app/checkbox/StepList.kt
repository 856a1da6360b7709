/*
 * Renders a vertical numbered step list. StepList walks the items and passes each one to StepItem
 * with its zero-based index, a connector flag, its selected flag and optional content. StepItem
 * draws a 36.dp circular badge showing index+1, coloured by selection, next to a title and the
 * content. The row writes its laid-out height into remembered state, converted to dp, and the
 * vertical connector under the badge is sized from that value, so it follows the row height after
 * each layout pass.
 */
package app.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Typography

@Composable
fun StepList(items: List<LeoNumberedListItem>) {
    Column(
        Modifier,
        horizontalAlignment = Alignment.Start
    ) {
        for ((idx, it) in items.withIndex()) {
            // showConnector is false only for the last item. With 3 items, indices 0 and 1 get
            // connectors and index 2 does not. An empty list composes an empty column.
            StepItem(idx, it.title, idx < items.size - 1, it.selected, it.content)
        }
    }
}

@Composable
fun StepItem(
    index: Int,
    title: String,
    showConnector: Boolean = true,
    selected: Boolean = false,
    content: @Composable (() -> Unit)? = null
) {
    val density = LocalDensity.current.density
    // Starts at 0.dp and holds that until the row first reports its measured size.
    var maxHeight by remember { mutableStateOf(0.dp) }
    Row(
        Modifier.onGloballyPositioned { maxHeight = (it.size.height/density).dp },
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(if (selected) AppColors.palette02 else AppColors.palette13, CircleShape)
                    .border(3.dp, if (selected) AppColors.palette01 else AppColors.palette14, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "${index+1}",
                    style = Typography.bodyLarge,
                    color = if (selected) AppColors.palette13 else AppColors.palette19,
                    textAlign = TextAlign.Center
                )
            }
            // The connector height is the row height minus the badge height, so a 100.dp row
            // leaves a 64.dp line.
            if (showConnector) {
                // Connector fills the measured row height below the 36.dp badge
                Box(
                    modifier = Modifier
                        .height(maxHeight-36.dp)
                        .width(2.dp)
                        .background(AppColors.palette14)
                )
            }
        }
        // heightIn keeps the text column at least as tall as the badge. The 16.dp bottom padding
        // adds to the row height, and so to the connector length.
        Column(
            Modifier.heightIn(min = 36.dp).padding(top = 4.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            StyledText(text = title, style = Typography.headlineLarge)
            // When content is null, only the title is shown.
            content?.invoke()
        }
    }
}
