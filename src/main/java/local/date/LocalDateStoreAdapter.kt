/*
 * Implements DateStore by passing every write, null included, to DateSettingsSource.saveDate and
 * returning its snapshot() as the current value.
 */
package local.date

import app.dates3.DateSettingsSource
import java.util.Date
import belroren.startdate.BelrorenStartDateViewData

class LocalDateStoreAdapter(private val localSource: DateSettingsSource) : DateStore {
    override fun getValue(): BelrorenStartDateViewData = localSource.snapshot()

    override fun setDate(date: Date?) {
        localSource.saveDate(date)
    }
}
