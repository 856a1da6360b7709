/*
 * Accepts a birth date only when the age derived from it falls between 18 and 150 inclusive; any
 * other age returns a failure Result.
 */
package birthdate

import app.helpers.getAge
import app.profile.birthdate.BirthDateHandler
import java.util.Date

class BirthDateValidator : BirthDateHandler {

    override fun handleBirthDate(birthDate: Date): Result<Unit> {
        val age = birthDate.getAge()
        // The range is inclusive, so age 18 and age 150 pass, while 17 and 151 fail.
        return if (age in 18..150) {
            Result.success(Unit)
        } else {
            Result.failure(Throwable("birthDate ($birthDate) is not valid !"))
        }
    }
}
