/*
 * Wraps the Material3 TabRow as a pill-shaped segmented control. The row is clipped to a 42.dp
 * rounded container and its divider is removed. Its indicator is replaced by an inset rounded pill
 * placed at the tab position for selectedIndex. Each label becomes a clickable box that reports
 * its index through onSelectedIndexChange. The caller owns the selection and must pass the new
 * index back before the pill and the label styling move. selectedIndex must be a valid index,
 * because the indicator reads its tab position directly.
 */
package app.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.theme.AppColors
import app.theme.Typography

@Composable
fun TabRow(modifier: Modifier = Modifier, items: List<String>, selectedIndex: Int, onSelectedIndexChange:(Int)->Unit) {
    androidx.compose.material3.TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier.height(42.dp).clip(RoundedCornerShape(50)),
        containerColor = AppColors.palette14,
        indicator = {
            Box(
                Modifier
                    .tabIndicatorOffset(it[selectedIndex])
                    .padding(4.dp)
                    .fillMaxHeight()
                    .background(AppColors.palette13, RoundedCornerShape(50))
            )
        },
        divider = {}
    ) {
        for ((idx, item) in items.withIndex()) {
            // Scoping to the Boolean makes this@with the "is selected" flag used for the text
            // style and colour below.
            with (idx == selectedIndex) {
                // Tabs sit above the indicator pill
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .zIndex(1f)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onSelectedIndexChange(idx) }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = item,
                        style = if (this@with) Typography.labelLarge else Typography.bodySmall,
                        color = if (this@with) AppColors.palette02 else AppColors.palette18,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
