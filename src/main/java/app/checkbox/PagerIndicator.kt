/*
 * Draws one equal-width bar for each page of a pager. Every bar up to and including the current
 * page is filled with the primary colour, so the row reads as progress. Because pageCount and
 * currentPage are read from PagerState, the row recomposes whenever the page changes. When
 * enabled, tapping a bar starts a coroutine that animates the pager to that bar's page.
 */
package app.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.theme.AppColors

@Composable
fun PagerIndicator(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    itemSize: Dp = 8.dp,
    spacing: Dp = 8.dp,
    enabled: Boolean = true
) {
    // The scope belongs to this composition, so any scroll it starts is cancelled when the
    // indicator leaves the composition.
    val scope = rememberCoroutineScope()
    val size = pagerState.pageCount
    val position = pagerState.currentPage
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Inner edges get half the spacing and outer edges get none, so neighbouring bars end up
        // exactly one spacing apart. For three pages with 8dp spacing, the padding is 0/4, then
        // 4/4, then 4/0.
        val spacingHalf = spacing / 2
        for (index in 0 until size) {
            val start = if (index > 0) {
                spacingHalf
            } else {
                0.dp
            }
            val end = if (index < size - 1) {
                spacingHalf
            } else {
                0.dp
            }
            // With four pages and the pager on page 1, bars 0 and 1 are filled and bars 2 and 3
            // use palette14.
            val isActiveIndex = index <= position
            val backgroundColor = if (isActiveIndex) {
                MaterialTheme.colorScheme.primary
            } else {
                AppColors.palette14
            }
            // Weight 1 splits the row width evenly among the bars.
            Box(
                modifier = Modifier
                    .weight(1f)
                    // The clickable area is at least 48dp high, whatever the bar height.
                    .height(maxOf(itemSize, 48.dp))
                    .clip(shape = CircleShape)
                    .clickable(
                        enabled = enabled,
                        role = Role.Tab,
                        onClick = {
                            scrollToPage(scope, pagerState, index)
                        }
                    )
            ) {
                // The visible bar is only itemSize high and is centred inside the taller touch
                // area, with padding taken off its width.
                Box(
                    modifier = Modifier
                        .padding(
                            start = start,
                            end = end
                        )
                        .align(Alignment.Center)
                        .clip(shape = CircleShape)
                        .height(itemSize)
                        .fillMaxWidth()
                        .background(
                            color = backgroundColor
                        )
                )
            }
        }
    }
}

/**
 * Returns at once. The launched coroutine suspends until the scroll animation finishes.
 */
private fun scrollToPage(
    scope: CoroutineScope,
    pagerState: PagerState,
    page: Int
) {
    scope.launch {
        pagerState.animateScrollToPage(page = page)
    }
}
