/*
 * Single-method contract that turns disaster type data into an optional exclusion summary; a
 * lambda can implement it.
 */
package app.quote.disasters

import app.disaster.model.QDisasterTypeData as DisasterTypeData
import app.exclusion4.ExclusionHolder

fun interface DisasterSummaryProvider {
    fun buildSummary(disasters: List<DisasterTypeData>): ExclusionHolder?
}
