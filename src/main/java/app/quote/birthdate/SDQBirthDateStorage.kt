package app.quote.birthdate

import driverAge.DriverAgeGroup
import app.text2.yearsBetween
import java.time.LocalDate

data class SDQBirthDateStorage (
    override var birthDate: LocalDate? = null,
) : BirthDateHolder {
    /**
     * Derived on every read, so it follows later birthDate changes; null while no birth date is
     * set.
     */
    override val age: DriverAgeGroup?
        get() = birthDate?.let { date ->
            DriverAgeGroup.fromAge(date.yearsBetween())
        }
}
