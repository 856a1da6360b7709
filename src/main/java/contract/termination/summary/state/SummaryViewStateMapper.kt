package contract.termination.summary.state

import app.helpers.formatDate
import contract.termination2.TransferDateCalculator
import fr.melrovik.app.commons.contract.ContractType
import java.time.LocalDate
import viewstate.SectionTitleData

object SummaryViewStateMapper {

    /**
     * The date shown is the transfer date as the contract type's minimum notice adjusts it, the
     * same date the confirmation receives.
     */
    fun mapSummary(terminationDate: LocalDate, terminationPolicy: ContractType): SectionTitleData =
        SectionTitleData(
            titleRes = 2131953576,
            status = 2131953580,
            formatArg = TransferDateCalculator.adjustTransferDate(terminationDate, terminationPolicy).formatDate()
        )
}
