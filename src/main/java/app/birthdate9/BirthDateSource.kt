/*
 * Contract for reading a birth-date range and storing a chosen date.
 */
package app.birthdate9

import app.birthdate.QBirthDateViewData as BirthDateViewData
import java.time.LocalDate

interface BirthDateSource {
    val ageRange: BirthDateViewData

    fun setBirthDate(birthDate: LocalDate)
}
