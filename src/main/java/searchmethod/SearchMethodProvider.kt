/*
 * Declares a source of the tracker view holders offered as search methods.
 */
package searchmethod

import app.tracker.TrackerViewHolder

interface SearchMethodProvider {
    fun getAvailableSearchMethods(): List<TrackerViewHolder>
}
