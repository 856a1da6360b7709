/*
 * Watches a LazyListState and calls onMoreRequested whenever the list becomes near its end, so
 * that more items can be paged in.
 */
package app.compose.scroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow

/**
 * Larger buffer size triggers the loading of more items
 * before user reached the end of the list.
 */
@Composable
fun LazyListState.OnBottomReached(
    buffer: Int = 0,
    onMoreRequested: () -> Unit,
) {
    require(buffer >= 0) {
        "buffer cannot be negative, but was $buffer"
    }

    // derivedStateOf reads the layout info but notifies only when the boolean changes, and
    // remember keeps the same key for the LaunchedEffect.
    val isNearBottomState = remember { derivedStateOf { isNearBottom(buffer) } }
    LaunchedEffect(isNearBottomState) {
        snapshotFlow { isNearBottomState.value }
            .collect(BottomReachedCollector(onMoreRequested))
    }
}

private fun LazyListState.isNearBottom(buffer: Int): Boolean {
    val lastVisibleItem = layoutInfo
        .visibleItemsInfo
        .lastOrNull()

    // An empty list has no visible items, so it counts as near the bottom.
    val isNearBottom = if (lastVisibleItem == null) {
        true
    } else {
        val lastIndex = layoutInfo.totalItemsCount - 1
        // For example, with 20 items and a buffer of 3, the trigger is 16, so a visible index of
        // 16 or higher counts as near the bottom.
        val trigger = lastIndex - buffer
        lastVisibleItem.index >= trigger
    }

    return isNearBottom
}
