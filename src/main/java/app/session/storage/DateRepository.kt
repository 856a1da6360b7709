/*
 * Declares reading the end-date settings and storing a nullable date.
 */
package app.session.storage

import belroren.enddate.BelrorenEndDateViewData
import java.util.Date

interface DateRepository {
  fun getSettings(): BelrorenEndDateViewData

  fun setDate(date: Date?)
}
