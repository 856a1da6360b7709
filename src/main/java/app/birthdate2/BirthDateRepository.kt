/*
 * Picks a birth date from the local source, then the supplied user date, then the local default,
 * clamping only the last two.
 */
package app.birthdate2

import app.birthdate3.BirthDateLocalDataSource
import java.util.Date

open class BirthDateRepository<out LocalDataSourceT: BirthDateLocalDataSource>(
    protected open val local: LocalDataSourceT,
    protected open val userBirthDate: Date?,
): BirthDateSource{

    /**
     * Dates after getMinBirthDate() become that date, and dates before getMaxBirthDate() become
     * that one.
     */
    private fun clampBirthDate(birthDate: Date):Date{
        var date = birthDate
        if (date > local.getMinBirthDate())
            date = local.getMinBirthDate()
        else if (date < local.getMaxBirthDate())
            date = local.getMaxBirthDate()
        return date
    }

    /**
     * A stored value is returned unclamped.
     */
    override var birthDate: Date
        get() = local.getBirthDate() ?:userBirthDate?.let {
            clampBirthDate(it)
        } ?: clampBirthDate(local.getDefaultBirthDate())
        set(birthDate) {local.setBirthDate(birthDate)}

    override fun reset() {
        local.saveBirthDate()
    }

    override val maxDate: Date
        get() = local.getMinBirthDate()

    override val minDate: Date
        get() = local.getMaxBirthDate()
}
