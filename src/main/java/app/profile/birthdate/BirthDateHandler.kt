/*
 * Declares one operation that turns a birth date into an untyped result.
 */
package app.profile.birthdate

import java.util.Date

interface BirthDateHandler {
    fun handleBirthDate(birthDate: Date): Any
}
