package app.birthdate8

import app.birthdate.local.BirthDateLocalSource
import app.birthdate.QBirthDateViewData as BirthDateViewData
import java.time.LocalDate

/**
 * Reads and writes go straight to the local source on every access; nothing is cached here.
 */
class BirthDateWrapper(
    private val local: BirthDateLocalSource,
) : BirthDateSource {

    override val birthDateState: BirthDateViewData
        get() = local.birthDateState

    override fun setBirthDate(birthDate: LocalDate) {
        local.setBirthDate(birthDate)
    }

}
