/*
 * Stores a nullable Date and reads back start-date view data.
 */
package local.date

import java.util.Date
import belroren.startdate.BelrorenStartDateViewData

interface DateStore {
    fun setDate(date: Date?)
    fun getValue() : BelrorenStartDateViewData
}
