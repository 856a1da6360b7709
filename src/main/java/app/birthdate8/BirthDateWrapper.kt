/*
 * Adapts another BirthDateSource by delegating to it. The state getter returns the delegate's
 * ageRange, and setBirthDate forwards the date unchanged.
 */
package app.birthdate8

import app.birthdate9.BirthDateSource as BirthDateLocalSource
import app.birthdate.QBirthDateViewData as BirthDateViewData
import java.time.LocalDate

class BirthDateWrapper(
    private val local: BirthDateLocalSource,
) : BirthDateSource {

    /**
     * Read from the delegate on every access; nothing is cached here.
     */
    override val birthDateState: BirthDateViewData
        get() = local.ageRange

    override fun setBirthDate(birthDate: LocalDate) {
        local.setBirthDate(birthDate)
    }

}
