/*
 * Supplies search methods as a fixed one-item list that contains only the default tracker view
 * holder.
 */
package searchmethod

import app.device2.TelreRixRepository
import app.tracker.TrackerViewHolder

class MobileSearchMethodProvider(private val mobileHelper: TelreRixRepository) : SearchMethodProvider {

    override fun getAvailableSearchMethods(): List<TrackerViewHolder> {
        return listOf(TrackerViewHolder.DefaultTrackerViewHolder)
    }
}
