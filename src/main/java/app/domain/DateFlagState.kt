/*
 * Pairs an optional date with a nullable boolean error flag, both defaulting to null.
 */
package app.domain

import java.time.LocalDate

class DateFlagState(date: LocalDate? = null, error: Boolean? = null) : ValueErrorHolder<LocalDate?, Boolean?>(date, error) {
    override val value: LocalDate? = date
    override val error: Boolean? = error
}
