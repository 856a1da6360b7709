/*
 * Carries a contract id together with the type of that contract.
 */
package contract.termination2

import fr.melrovik.app.commons.contract.ContractType

data class EvdaVoContext(
    val contractId: String,
    val contractType: ContractType
)
