/*
 * Builds the checklist fragment from the fixed eight-row source and a tracker passed in by the
 * caller.
 */
package app.inspection.checklist

import analytics.EventHandler

object CCInspectionCheckListFragmentProvider {

    fun createFragment(tracker: EventHandler) =
        CCInspectionCheckListFragment.create(CCInspectionCheckItemsSource.checkItems, tracker)
}
