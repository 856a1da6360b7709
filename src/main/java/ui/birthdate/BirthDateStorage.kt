/*
 * Holds one nullable birth date behind the DatedStorage date property, with value equality so
 * instances holding the same date, or both null, compare equal.
 */
package ui.birthdate

import app.storage.date.DatedStorage
import java.time.LocalDate

/**
 * Data container for the birth date input
 */
class MQBirthDateStorage(
    private var birthDate: LocalDate?,
) : DatedStorage {

    override var date: LocalDate?
        get() = birthDate
        set(value) {
            birthDate = value
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MQBirthDateStorage) return false

        if (birthDate != other.birthDate) return false

        return true
    }

    override fun hashCode(): Int {
        // A null date hashes to 0, keeping hashCode consistent with equals.
        return birthDate?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MQBirthDateStorage(birthDate=$birthDate)"
    }
}
