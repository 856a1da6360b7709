/*
 * Stores one mutable date, null until set, to fulfil DateHolder.
 */
package app.date2

import java.time.LocalDate

class DateState(
    override var date: LocalDate? = null,
) : DateHolder
