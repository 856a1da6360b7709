/*
 * Display data for the date screen, with the title as an Int.
 */
package app.claims.date

import java.time.LocalDate
import java.time.LocalTime

data class CDDateViewData(
  val title: Int,
  val minClaimDate: LocalDate?,
  val maxClaimDate: LocalDate,
  val selectedDate: LocalDate?,
  val selectedTime: LocalTime?
)
