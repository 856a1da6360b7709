package app.amendment.navigation

import amendment.effectdate.EffectDateViewModelBase
import java.time.LocalDate

/**
 * Where the effect date screen of an amendment goes: it closes, or goes on with the date chosen.
 */
interface AmendmentNavigation {
    fun close(from: EffectDateViewModelBase)
    fun confirmDate(effectDate: LocalDate, from: EffectDateViewModelBase)
}
