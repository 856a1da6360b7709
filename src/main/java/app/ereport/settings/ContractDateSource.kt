package app.ereport.settings

import java.util.Date
import belroren.enddate.BelrorenEndDateViewData

/**
 * Source of belroren date settings, with a nullable setter for the selected date.
 */
interface ContractDateSource {
    fun getSettings(): BelrorenEndDateViewData
    fun setDate(date: Date?)
}
