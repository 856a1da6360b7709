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
        // The vehicle selection date starts at the range minimum, the same value as the start
        // date.
        return BelrorenEndDateViewData(
            belrorenStartDate = context.minDate,
            belrorenEndDate = context.maxDate,
            vehicleSelectionDate = context.minDate,
            extraDays = context.extraDays,
        )
    }

    override fun setDate(date: Date?) {
        storage.setDate(date)
    }
}
