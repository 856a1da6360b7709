/*
 * Input for the claim date choice: optional date, time and minimum, with a required maximum.
 */
package app.claims.date

import java.time.LocalDate
import java.time.LocalTime

data class CDDateFeatureContext(
  val selectedClaimDate: LocalDate?,
  val selectedTime: LocalTime?,
  val minClaimDate: LocalDate?,
  val maxClaimDate: LocalDate
)
