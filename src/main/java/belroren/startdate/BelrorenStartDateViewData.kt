/*
 * Holds the allowed start-date bounds and a mutable selected date, each of which may be null.
 */
package belroren.startdate

import java.util.Date

data class BelrorenStartDateViewData(
    val minDate: Date?,
    val maxDate: Date?,
    var selectedDate: Date?,
) {
    override fun toString(): String {
        return "WinteriationStartDateViewData(minDate=$minDate, maxDate=$maxDate, " +
            "selectedDate=$selectedDate)"
    }
}
