package app.dates3

import java.util.Date
import belroren.startdate.BelrorenStartDateViewData

/**
 * Interface de source qui fournit les données.
 */
interface DateSettingsSource {
    fun snapshot(): BelrorenStartDateViewData
    /**
     * Null is accepted here; the implementation forwards it to storage as is.
     */
    fun saveDate(date: Date?)
}
