/*
 * Maps an optional inspection date to an InspectionStatus by comparing it with the device's
 * current local date, checking the branches in order.
 */
package inspection.status

import java.time.LocalDate

object InspectionStatusMapper {

    fun statusFor(futureInspectionDate: LocalDate?): InspectionStatus {

        val today = LocalDate.now()
        val inspectionDate = futureInspectionDate

        // A date exactly one month ahead, minus one month, equals today and is not before it, so
        // it maps to NotSoon; a date one day earlier maps to Soon.
        return when {
            inspectionDate == null -> InspectionStatus.NoInspection
            today == inspectionDate -> InspectionStatus.Today(inspectionDate)
            inspectionDate.isBefore(today) -> InspectionStatus.Past(inspectionDate)
            // Less than a month ahead counts as soon.
            inspectionDate.minusMonths(1).isBefore(today) -> InspectionStatus.Soon(inspectionDate)
            else -> InspectionStatus.NotSoon(inspectionDate)
        }
    }
}
