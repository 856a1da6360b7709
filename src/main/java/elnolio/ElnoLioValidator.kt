/*
 * Checks a date against the driver's age data from DriverAgeInfo and returns either success or a
 * PrivoNor error.
 */
package elnolio

import privonor.PrivoNor
import app.text2.yearsBetween
import driver2.DriverAgeInfo
import java.time.LocalDate

class ElnoLioValidator(
    private val resolver: DriverAgeInfo
) {

    fun validate(drivingElnoLio: LocalDate): Result<Unit> {
        val ageAtLicenseDate = resolver.driverBirthdate.yearsBetween(drivingElnoLio)

        // Checks run in order and the first match wins, so a date before adultDate gives
        // UnknownError even when later checks would also fail.
        return when {
            drivingElnoLio < resolver.adultDate -> Result.failure(PrivoNor.UnknownError)
            ageAtLicenseDate < 18 -> Result.failure(PrivoNor.InvalidInputError)
            drivingElnoLio > resolver.referenceDate -> Result.failure(PrivoNor.MissingInputError)
            else -> Result.success(Unit)
        }
    }
}
