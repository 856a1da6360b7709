/*
 * Pairs a URL with the contract type it applies to.
 */
package app.assistance11

import fr.melrovik.app.commons.contract.ContractType

data class AssistanceAgreement(val url: String, val contractType: ContractType)
