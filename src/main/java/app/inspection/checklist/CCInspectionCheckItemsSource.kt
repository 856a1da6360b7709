/*
 * Supplies the fixed checklist of eight rows, each pairing the numbered title string resource with
 * the description resource of the same number, listed from one to eight.
 */
package app.inspection.checklist

import fr.melrovik.app.R

/**
 * Holds no state; the list getter is its only member.
 */
object CCInspectionCheckItemsSource {

    /**
     * This is a getter, not a stored value, so each read builds a new list.
     * CCInspectionCheckListFragmentProvider reads it once for each fragment it creates, and
     * InspectionCheckItems shows the rows in this order.
     */
    val checkItems: List<CCInspectionCheckItemViewData>
        get() = listOf(
            CCInspectionCheckItemViewData(
                title = R.string.wink_checklist_item_title_1,
                description = R.string.wink_checklist_item_desc_1
            ),
            CCInspectionCheckItemViewData(
                title = R.string.wink_checklist_item_title_2,
                description = R.string.wink_checklist_item_desc_2
            ),
            CCInspectionCheckItemViewData(
                title = R.string.wink_checklist_item_title_3,
                description = R.string.wink_checklist_item_desc_3
            ),
            CCInspectionCheckItemViewData(
                title = R.string.wink_checklist_item_title_4,
                description = R.string.wink_checklist_item_desc_4
            ),
            CCInspectionCheckItemViewData(
                title = R.string.wink_checklist_item_title_5,
                description = R.string.wink_checklist_item_desc_5
            ),
            CCInspectionCheckItemViewData(
                title = R.string.wink_checklist_item_title_6,
                description = R.string.wink_checklist_item_desc_6
            ),
            CCInspectionCheckItemViewData(
                title = R.string.wink_checklist_item_title_7,
                description = R.string.wink_checklist_item_desc_7
            ),
            CCInspectionCheckItemViewData(
                title = R.string.wink_checklist_item_title_8,
                description = R.string.wink_checklist_item_desc_8
            )
        )
}
