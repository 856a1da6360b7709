/*
 * Derives, on first access, the date eighteen years after a birthdate.
 */
package driver2

import java.time.LocalDate

class DriverAgeInfo(
    val driverBirthdate: LocalDate,
    val referenceDate: LocalDate = LocalDate.now()
) {
    val adultDate: LocalDate by lazy { driverBirthdate.plusYears(18) }
}
