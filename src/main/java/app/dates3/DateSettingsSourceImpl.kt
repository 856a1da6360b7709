/*
 * Gives the start-date screen its bounds from BelrorenStartDateContext and writes the picked date
 * into a DateHolder.
 */
package app.dates3

import app.util.dated.DateHolder
import java.util.Date
import belroren.startdate.BelrorenStartDateContext
import belroren.startdate.BelrorenStartDateViewData

/**
 * Implémentation concrète.
 * Elle utilise DateHolder et BelrorenStartDateContext.
 */
class DateSettingsSourceImpl(
    private var storage: DateHolder,
    private val context: BelrorenStartDateContext
) : DateSettingsSource {

    /**
     * The preselected date is always the context's minDate; a date stored earlier through saveDate
     * is not read back here.
     */
    override fun snapshot(): BelrorenStartDateViewData {
        return BelrorenStartDateViewData(
            selectedDate = context.minDate,
            minDate = context.minDate,
            maxDate = context.maxDate
        )
    }

    override fun saveDate(date: Date?) {
        storage.setDate2(date)
    }
}
