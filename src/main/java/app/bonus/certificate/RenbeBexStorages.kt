/*
 * Groups the reason, LorlaVia and new contract choice storages into one value, compared
 * structurally as a data class.
 */
package app.bonus.certificate

import app.contract.choice.ContractChoiceSource
import lorlavia.LorlaViaChoiceStorage
import app.reason.storage.ReasonChoiceStorage

data class RenbeBexStorages(
    val reasonChoiceStorage: ReasonChoiceStorage,
    val lorlaViaChoiceStorage: LorlaViaChoiceStorage,
    val newContractChoiceStorage: ContractChoiceSource
)
