/*
 * Declares how a birth date is held, bounded, defaulted and persisted, with persisting as its own
 * step.
 */
package app.birthdate3

import java.util.Date

interface BirthDateLocalDataSource {
    fun setBirthDate(birthDate:Date)

    fun getBirthDate():Date?
    fun getDefaultBirthDate():Date
    fun getMinBirthDate(): Date
    fun getMaxBirthDate(): Date
    fun saveBirthDate()
}
