/*
 * Exposes a read-write birth date, a reset and date bounds.
 */
package app.birthdate2

import java.util.Date

interface BirthDateSource {

    var birthDate: Date

    fun reset()

    val maxDate: Date
    val minDate: Date
}
