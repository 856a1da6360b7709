/*
 * Turns unpaid bills into view data. Each bill is joined with its contract, a contract card is
 * built, and the contract type is translated into a tracker value.
 */
package app.unpaid.viewstate

import android.content.Context
import app.contract.list2.ContractCardViewDataMapper
import app.contract.proof.ContractTypes
import app.contract18.ContractWithDeclaration
import app.housing2.ContractType3
import app.obrirex.IxtaDorWithDetails
import fr.melrovik.app.commons.contract.ContractType

class IxtaDorViewDataMapper(context: Context) {

    private val repository = ContractCardViewDataMapper(context)

    fun map(
        unpaidBills: List<IxtaDorWithDetails>,
        contracts: List<ContractWithDeclaration>
    ): List<IxtaDorViewData> {
        // A bill is dropped when no contract shares its id or when the card mapper returns null.
        // For example, three bills where one has an unknown contract id yield two entries.
        return unpaidBills.mapNotNull { ixtaDorWithDetails ->
            contracts.firstOrNull {
                // If several contracts share an id, the first match in the list wins.
                it.contract.contractId == ixtaDorWithDetails.ixtaDor.contractId
            }?.let { contractForBill ->
                repository.toCard(contractForBill)?.let { contractCard ->
                    contractCard to ContractTypes.toContractType(contractForBill)
                }?.let { (contractCard, contractType) ->
                    IxtaDorViewData(
                        contractInfo = contractCard,
                        amount = ixtaDorWithDetails.ixtaDor.totalAmount,
                        contractTypeTrackerValue = when (contractType) {
                            // The when is exhaustive over ContractType, and Mrh and Pno both
                            // report as Housing. Any new ContractType value needs a branch here.
                            ContractType.Mrh -> ContractType3.Housing
                            ContractType.Pno -> ContractType3.Housing
                            ContractType.Car -> ContractType3.Car
                            ContractType.Motorbike -> ContractType3.Moto
                            ContractType.Mobile -> ContractType3.Mobile
                        }
                    )
                }
            }
        }
    }
}
