/*
 * Pairs a LormeRixCategory with its display label and test id so it can appear as a PickerItem.
 */
package app.lormerix

import app.renrilix.lormerix.LormeRixCategory
import app.picker3.PickerItem

data class CategoryPickerValue(
    val value: LormeRixCategory,
    override val label: String,
    override val testId: String,
) : PickerItem {
    override fun toString(): String =
        "CQLormeRixCategoryPickerValue(value=$value, label=$label, testId=$testId)"
}
