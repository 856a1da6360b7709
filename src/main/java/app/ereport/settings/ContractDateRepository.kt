package app.ereport.settings

import app.date3.DateHolder
import java.util.Date
import belroren.enddate.BelrorenDateRange
import belroren.enddate.BelrorenEndDateViewData

/**
 * Serves belroren settings taken from the fixed range and forwards the chosen date to
 * storage.
 */
class ContractDateRepository(
    private var storage: DateHolder,
    private val context: BelrorenDateRange
) : ContractDateSource {

    override fun getSettings(): BelrorenEndDateViewData {
        // The selected date starts at the range minimum, the same value as the start date.
        return BelrorenEndDateViewData(
            minDate = context.minDate,
            maxDate = context.maxDate,
            selectedDate = context.minDate,
            availableDays = context.extraDays,
        )
    }

    override fun setDate(date: Date?) {
        storage.setDate(date)
    }
}
