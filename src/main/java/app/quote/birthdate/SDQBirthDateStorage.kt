package app.quote.birthdate

import driverAge.DriverAgeGroup
import app.text2.yearsBetween
import java.time.LocalDate

data class SDQBirthDateStorage (
    override var date: LocalDate? = null,
) : BirthDateHolder {
    /**
     * Derived on every read, so it follows later date changes; null while no birth date is
     * set.
     */
    override val age: DriverAgeGroup?
        get() = date?.let { date ->
            DriverAgeGroup.fromAge(date.yearsBetween())
        }
}
