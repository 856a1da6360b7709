package app.birthdate5

import java.time.LocalDate

/**
 * Resolves birth date with priority:
 * 1. User birth date (if not null)
 * 2. Stored default birth date (if not null)
 * 3. Calculated: today minus defaultYearsOld
 */
object BirthDateResolver {
    private fun defaultBirthDate(defaultYearsOld: Int): LocalDate {
        // Reads the system clock in the default zone; a negative defaultYearsOld gives a future
        // date.
        return LocalDate.now().minusYears(defaultYearsOld.toLong())
    }

    fun resolveBirthDate(
        userBirthDate: LocalDate?,
        defaultBirthDateStore: LocalDate? = null,
        defaultYearsOld: Int
    ): LocalDate {
        return userBirthDate
            ?: defaultBirthDateStore
            ?: defaultBirthDate(defaultYearsOld)
    }
}
