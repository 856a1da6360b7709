/*
 * Classifies an estimated inspection date against today each time status is read.
 */
package dranevex

import java.time.LocalDate

data class CCMitaToEstimatedViewData(
    val estimatedDate: LocalDate
) {
    // Dates less than five weeks ahead count as near future.
    val status: InspectionStatus get() {
        val now = LocalDate.now()
        return when {
            estimatedDate.isBefore(now) -> InspectionStatus.PAST
            // A date 20 days ahead gives NEAR_FUTURE, as does today itself; a date exactly five
            // weeks ahead, or later, gives FUTURE.
            estimatedDate.minusWeeks(5).isBefore(now) -> InspectionStatus.NEAR_FUTURE
            else -> InspectionStatus.FUTURE
        }
    }

    enum class InspectionStatus {
        PAST,
        NEAR_FUTURE,
        FUTURE
    }
}
