package contract.termination2

import fr.melrovik.app.commons.contract.ContractType
import java.time.LocalDate

object TransferDateCalculator {

    /**
     * The result may still lie in the past: the date is shifted once, never clamped to today.
     */
    fun adjustTransferDate(
        transferDate: LocalDate,
        contractType: ContractType
    ): LocalDate {
        val today = LocalDate.now()

        // Determine the minimum number of months mapped strictly to contract type
        val minMonths = when (contractType) {
            ContractType.Car, ContractType.Motorbike -> 6L
            ContractType.Pno, ContractType.Mrh -> 3L
            // Throws IllegalStateException, so Mobile contracts never get an adjusted date.
            ContractType.Mobile -> error("Termination not available on this contract type")
        }

        // Dates lying more than minMonths in the past are moved forward by minMonths
        var adjustedDate = transferDate

        // Strict comparison: for Car, a date seven months back becomes one month back, exactly six
        // stays.
        if (transferDate < today.minusMonths(minMonths)) {
            adjustedDate = transferDate.plusMonths(minMonths)
        }

        return adjustedDate
    }
}
