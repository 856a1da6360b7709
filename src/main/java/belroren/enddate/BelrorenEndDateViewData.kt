/*
 * Mutable holder for the date bounds, the chosen date and the day count.
 */
package belroren.enddate

import java.util.Date

data class BelrorenEndDateViewData(
    var minDate: Date?,
    var maxDate: Date?,
    var selectedDate: Date?,
    var availableDays: Int
) {
}
