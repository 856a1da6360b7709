package quote.birthdate2

import app.storage.date.DatedStorage
import java.time.LocalDate

/**
 * The mutable date feeds equals and hashCode, so changing it alters both.
 */
data class CQBirthDateStorage(override var date: LocalDate?) : DatedStorage
