package app.student.di

import app.storage.date.DatedStorage
import java.time.LocalDate

/**
 * A var in a data class makes equals and hashCode change after date is set.
 */
data class HQStudentBirthdateStorage(private var birthDate: LocalDate?) : DatedStorage {

    override var date: LocalDate?
        get() = birthDate
        set(value) {
            birthDate = value
        }
}
