/*
 * Decides whether a requested effect date lets a termination complete, judging it against a
 * threshold that depends on contract type.
 */
package app.transfer.exclusion

import contract.termination2.TerminationOutcome
import fr.melrovik.app.commons.contract.ContractType
import java.time.LocalDate

object EffectDateChecker {
    // The effect date must come after a per-type threshold; Mobile contracts never qualify.
    fun checkEffectDate(
        effectDate: LocalDate,
        contractType: ContractType
    ): TerminationOutcome? {
        val minEffectDateTime = when (contractType) {
            ContractType.Car, ContractType.Motorbike -> LocalDate.now().atStartOfDay()
            ContractType.Pno, ContractType.Mrh -> LocalDate.now().plusMonths(1).atStartOfDay()
            ContractType.Mobile -> return null
        }
        // The comparison is strict. For Car, an effect date of today gives null and tomorrow gives
        // Completed. For Pno, an effect date exactly one month ahead still gives null.
        return if (effectDate.atStartOfDay() > minEffectDateTime) {
            TerminationOutcome.Completed
        } else {
            null
        }
    }
}
