package lazylist

import androidx.compose.runtime.mutableIntStateOf
import lazylayout.ItemIndexLookup
import lazylayout.ItemRangeState

class LazyListScrollState constructor(
    initialFirstVisibleItemIndex: Int,
    initialFirstVisibleItemScrollOffset: Int
) {
    // Measure results only update the position once a result with items has been seen.
    private var hasScrolledOnce = false

    private val indexState = mutableIntStateOf(initialFirstVisibleItemIndex)
    private val scrollOffsetState = mutableIntStateOf(initialFirstVisibleItemScrollOffset)

    val itemsState: ItemRangeState = ItemRangeState(
        initialFirstVisibleItemIndex, 30, 100
    )

    private var lastKnownFirstItemKey: Any? = null

    /**
     * The index of the first visible item.
     */
    val firstVisibleItemIndex: Int get() = indexState.intValue

    /**
     * The current scroll offset from the start of the first visible item.
     */
    val firstVisibleItemScrollOffset: Int get() = scrollOffsetState.intValue

    /**
     * Moves to [index] with the given [scrollOffset] and forgets the last known first item key.
     */
    fun scrollToItem(index: Int, scrollOffset: Int) {
        updateIndexAndOffset(index, scrollOffset)
        // The key is cleared so that a later updateIndexForKey does not use the key of the item
        // shown before the jump.
        lastKnownFirstItemKey = null
    }

    /**
     * Updates the first visible item index property.
     */
    fun updateIndex(index: Int) {
        // Only the index changes here. itemsState and the remembered key stay as they are.
        indexState.intValue = index
    }

    /**
     * Updates the offset of the first visible item property.
     */
    fun setScrollOffset(newOffset: Int) {
        check(newOffset >= 0) { "scrollOffset should be non-negative ($newOffset)" }
        setScrollOffsetState(newOffset)
    }

    /**
     * Updates the state with the position taken from a new measure result.
     */
    fun onMeasureResult(measureResult: LazyListMeasureResult) {
        lastKnownFirstItemKey = measureResult.firstVisibleItem?.key
        // Until a measure result with items arrives, empty results keep the initial index and
        // offset. After that, an empty result resets the index to 0.
        if (hasScrolledOnce || measureResult.itemCount > 0) {
            hasScrolledOnce = true
            val scrollOffset = measureResult.scrollOffset
            // A negative offset throws an IllegalStateException.
            check(scrollOffset >= 0f) { "scrollOffset should be non-negative ($scrollOffset)" }
            val firstVisibleItem = measureResult.firstVisibleItem
            updateIndexAndOffset(
                index = firstVisibleItem?.index ?: 0,
                scrollOffset = scrollOffset
            )
        }
    }

    /**
     * Finds the current index of the last known first item by its key and moves to it if it changed.
     */
    fun updateIndexForKey(itemProvider: LazyListItemProvider, indexToMaintain: Int): Int {
        val newIndex = ItemIndexLookup.findIndexByKey(
            itemProvider,
            lastKnownFirstItemKey,
            indexToMaintain
        )

        // Nothing is updated when the keyed item is still at indexToMaintain.
        if (indexToMaintain != newIndex) {
            updateIndex(newIndex)
            itemsState.update(newIndex)
        }

        return newIndex
    }

    private fun updateIndexAndOffset(index: Int, scrollOffset: Int) {
        // A negative index throws an IllegalArgumentException, both from scrollToItem and from
        // measure results.
        require(index >= 0) { "Index should be non-negative ($index)" }
        updateIndex(index)
        itemsState.update(index)
        setScrollOffsetState(scrollOffset)
    }

    private fun setScrollOffsetState(newOffset: Int) {
        scrollOffsetState.intValue = newOffset
    }
}
