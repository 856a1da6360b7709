package app.student.di

import app.storage.date.DatedStorage
import java.time.LocalDate

/**
 * A var in a data class makes equals and hashCode change after setDate.
 */
data class HQStudentBirthdateStorage(private var birthDate: LocalDate?) : DatedStorage {

    override fun setDate(date: LocalDate?) {
        birthDate = date
    }

    override fun getDate(): LocalDate? {
        return birthDate
    }
}
