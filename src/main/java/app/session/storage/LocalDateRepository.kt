/*
 * Implements DateRepository by passing both calls straight to a ContractDateSource. Null dates are
 * forwarded as is, with no caching or conversion.
 */
package app.session.storage

import app.ereport.settings.ContractDateSource
import belroren.enddate.BelrorenEndDateViewData
import java.util.Date

class LocalDateRepository(
  private val local: ContractDateSource
) : DateRepository {

  override fun getSettings(): BelrorenEndDateViewData =
    local.getSettings()

  override fun setDate(date: Date?) {
    local.setDate(date)
  }
}
