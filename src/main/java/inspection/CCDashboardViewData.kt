/*
 * Bundles a vehicle's name, plate, inspection status, history and two display flags, and
 * hasHistory is true when history is non-empty.
 */
package inspection

import inspection.status.InspectionStatus

data class CCDashboardViewData(
    val name: String,
    val plate: String,
    val technicalInspectionStatus: InspectionStatus,
    val history: List<CCDashboardHistoryViewData>,
    val showCaRool: Boolean,
    val showGarageSearch: Boolean
) {
    fun hasHistory(): Boolean {
        return history.isNotEmpty()
    }
}
