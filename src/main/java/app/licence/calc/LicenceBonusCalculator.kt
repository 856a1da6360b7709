/*
 * Defines a calculation that maps a licence date to an optional exclusion holder.
 */
package app.licence.calc

import app.exclusion4.ExclusionHolder
import java.time.LocalDate

interface LicenceBonusCalculator {
    fun calculateBonusByElnoLio(drivingElnoLio: LocalDate): ExclusionHolder?
}
