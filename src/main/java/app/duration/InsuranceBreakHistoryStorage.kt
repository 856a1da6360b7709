/*
 * Storage of the insurance-break answers, where null means not yet answered.
 */
package app.duration

import quote.status.Storage

interface InsuranceBreakHistoryStorage : Storage {
  var wasInsuranceRevoked: Boolean?

  var nbOfMonthsDriverNotInsured: Int?
}
