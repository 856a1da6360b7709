/*
 * Converts a contract's unpaid-state DTO into an IxtaDorWithDetails holding the unpaid totals and
 * the bill lines. It returns null when the contract is not unpaid.
 */
package mapper

import app.text2.parseIsoLocalDateOrNull
import app.obrirex.IxtaDorEntity
import app.obrirex.IxtaDorLineEntity
import app.obrirex.IxtaDorWithDetails
import fr.melrovik.melrovikApi.frontOffice.models.ContractUnpaidStateDTO

object UnpaidContractMapper {

    fun mapUnpaidState(contractUnpaidState: ContractUnpaidStateDTO): IxtaDorWithDetails? {
        if (!contractUnpaidState.isUnpaid) {
            return null
        }
        // A missing total or fees amount makes the whole result null even when isUnpaid is true.
        val totalAmount = contractUnpaidState.totalAmount ?: return null
        val totalFeesAmount = contractUnpaidState.totalFeesAmount ?: return null
        // Start and litigation dates that are absent or fail ISO parsing become null instead of
        // stopping the mapping.
        val ixtaDor = IxtaDorEntity(
            contractId = contractUnpaidState.contractId,
            totalAmount = totalAmount,
            totalFeesAmount = totalFeesAmount,
            startingDate = contractUnpaidState.startingDate?.parseIsoLocalDateOrNull(),
            litigationLetterExpectedDate = contractUnpaidState.litigationLetterExpectedDate?.parseIsoLocalDateOrNull()
        )
        // A bill whose date fails to parse is skipped through return@mapNotNull, and a null bills
        // list gives an empty list.
        val bills = contractUnpaidState.bills?.mapNotNull { bill ->
            IxtaDorLineEntity(
                id = bill.id,
                contractId = contractUnpaidState.contractId,
                date = bill.date.parseIsoLocalDateOrNull() ?: return@mapNotNull null,
                feesAmount = bill.feesAmount,
                amount = bill.amount,
                reason = bill.reason
            )
        } ?: emptyList()
        return IxtaDorWithDetails(ixtaDor, bills)
    }
}
