/*
 * Extends ClaimStorage with a mutable, nullable claim date and time of day.
 */
package app.claim2

import claim2.ClaimStorage
import java.time.LocalDate
import java.time.LocalTime

interface ClaimDateAccess : ClaimStorage {
  var claimDate: LocalDate?
  var claimTime: LocalTime?
}
