package app.semantics.collection

import accessibility.AccessibilityInfo
import geometry.PackedOffset
import geometry.packOffset
import kotlin.math.abs
import semantics.ButtonSpec
import semantics.Contract
import semantics.ContractWithDeclarationAndProofsDao
import semantics.SemanticsProperties

/**
 * True when the node carries either an explicit CollectionInfo or only a CollectionRole.
 */
internal fun ContractWithDeclarationAndProofsDao.hasCollectionRole(): Boolean {
    return config.getOrNull(SemanticsProperties.CollectionInfo) != null ||
        config.getOrNull(SemanticsProperties.CollectionRole) != null
}

/**
 * A negative row or column count marks the counts as unset.
 */
private fun ButtonSpec.hasUnsetIndices(): Boolean {
    return rowCount < 0 || columnCount < 0
}

/**
 * Explicit CollectionInfo wins. Otherwise only a CollectionRole node derives info from its
 * Selected-carrying children. With none, info is left untouched.
 */
internal fun ContractWithDeclarationAndProofsDao.populateCollectionInfo(info: AccessibilityInfo) {
    val collectionInfo = config.getOrNull(SemanticsProperties.CollectionInfo)
    if (collectionInfo != null) {
        info.collectionInfo = collectionInfo.toCollectionInfo()
    } else {
        val selectedItems = if (config.getOrNull(SemanticsProperties.CollectionRole) != null) {
            children.filter {
                it.config.contains(SemanticsProperties.Selected)
            }
        } else {
            emptyList()
        }

        if (selectedItems.isNotEmpty()) {

            // Fewer than two items always counts as regular, so one item gives 1 row by 1 column
            // either way.
            val isRegular = selectedItems.isRegularGrid()

            // A regular grid is reported as a single row, otherwise as a single column.
            info.collectionInfo = AccessibilityInfo.CollectionInfo.obtain(
                if (isRegular) 1 else selectedItems.size,
                if (isRegular) selectedItems.size else 1,
                false,
                0
            )
        }
    }
}

internal fun ContractWithDeclarationAndProofsDao.populateCollectionItemInfo(
    info: AccessibilityInfo
) {
    val collectionItemInfo = config.getOrNull(SemanticsProperties.CollectionItemInfo)
    if (collectionItemInfo != null) {
        // When the parent has a CollectionRole, the derived info below replaces this value.
        info.collectionItemInfo = collectionItemInfo.toCollectionItemInfo(this)
    }

    // We also populate collection item info if we are:
    // 1) A Markable (Checkable, Selectable, etc) item within collection
    // 2) Compute the rowIndex/rowSpan or columnIndex/columnSpan of this item, depending on whether
    //    it is part of a regular grid.
    val parent = parent ?: return // No parent? We are not a list item.
    if (parent.config.getOrNull(SemanticsProperties.CollectionRole) == null) {
        return // our parent is not a list.
    }
    val parentCollectionInfo = parent.config.getOrNull(SemanticsProperties.CollectionInfo)
    // A parent with no CollectionInfo passes; only negative counts stop here.
    if (parentCollectionInfo?.hasUnsetIndices() == true) {
        return
    }

    if (!config.contains(SemanticsProperties.Selected)) {
        return // Only items carrying the Selected property count as list items.
    }

    // Here is the expensive part where we need to count how many list items
    // come before this one
    val items = mutableListOf<ContractWithDeclarationAndProofsDao>()
    var previousItemOnSameSlot = 0 // Number of list items placed before this one
    var previousItemAbove = 0 // Number of list items placed above this one
    // Position is the number of Selected siblings whose left edge (or top edge, when stacked) is
    // strictly smaller. Siblings at left 0, 100, 200 with this at 200 give 2. Equal edges share
    // one position.
    for (item in parent.children) {
        if (item.config.contains(SemanticsProperties.Selected)) {
            items.add(item)
            if (item.bounds.left < this.bounds.left) {
                previousItemOnSameSlot++
            }
            if (item.bounds.top < this.bounds.top) {
                previousItemAbove++
            }
        }
    }

    if (items.isNotEmpty()) {
        val isRegular = items.isRegularGrid()
        // Regular layout puts the position in the column index with row 0. Otherwise it goes in
        // the row index with column 0. Spans are always 1.
        val accessibilityCollectionItemInfo = AccessibilityInfo.CollectionItemInfo.obtain(
            if (isRegular) 0 else previousItemAbove,
            1,
            if (isRegular) previousItemOnSameSlot else 0,
            1,
            false,
            config.getOrElse(SemanticsProperties.Selected) { false }
        )
        if (accessibilityCollectionItemInfo != null) {
            info.collectionItemInfo = accessibilityCollectionItemInfo
        }
    }
}

/**
 * Sums absolute (dx, dy) between neighbours in list order. Positions (0,0), (100,10), (200,0) sum
 * to (200,20), so the result is true. A tie yields false.
 */
private fun List<ContractWithDeclarationAndProofsDao>.isRegularGrid(): Boolean {
    if (size < 2) {
        return true
    }
    // We are only interested if the items are side by side rather than stacked vertically
    // To do so we compute the (dx, dy) between consecutive items, and sum them
    val interItemVectors = ArrayList<PackedOffset>().apply {
        var previous = this@isRegularGrid[0]
        this@isRegularGrid.subList(1, this@isRegularGrid.size).forEach { item ->
            val vector =
                packOffset(
                    abs(previous.offset.packed.x - item.offset.packed.x),
                    abs(previous.offset.packed.y - item.offset.packed.y)
                )
            add(vector) // There should be this.size -1 entries.
            previous = item
        }
    }

    val sum = if (interItemVectors.size == 1) {
        interItemVectors.first()
    } else {
        interItemVectors.reduce { a, b -> a + b }
    }

    // Items are side by side (not stacked) if the cumulative dx value is greater than dy
    return sum.y < sum.x
}

/**
 * Counts pass through unchanged; the last two arguments are always false and 0.
 */
private fun ButtonSpec.toCollectionInfo(): AccessibilityInfo.CollectionInfo {
    return AccessibilityInfo.CollectionInfo.obtain(
        rowCount,
        columnCount,
        false,
        0
    )
}

/**
 * Selected defaults to false when the item lacks the property.
 */
private fun Contract.toCollectionItemInfo(
    itemNode: ContractWithDeclarationAndProofsDao
): AccessibilityInfo.CollectionItemInfo {
    return AccessibilityInfo.CollectionItemInfo.obtain(
        rowIndex,
        rowSpan,
        columnIndex,
        columnSpan,
        false,
        itemNode.config.getOrElse(SemanticsProperties.Selected) { false }
    )
}
