/*
 * Common contract for licence checks that report success or failure through Result<Unit>.
 */
package app.license2

import java.time.LocalDate

interface LicenseCheck {

    fun check(driverLicenseDate: LocalDate): Result<Unit>

}
