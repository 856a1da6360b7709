/*
 * Contract for holding a birth date: read the current view data and set a new date.
 */
package app.birthdate8

import app.birthdate.QBirthDateViewData as BirthDateViewData
import java.time.LocalDate

interface BirthDateSource {

    val birthDateState: BirthDateViewData

    fun setBirthDate(birthDate: LocalDate)

}
