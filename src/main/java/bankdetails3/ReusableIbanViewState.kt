/*
 * Immutable screen state for a reusable IBAN and the contract types it covers.
 */
package bankdetails3

import app.contract9.ContractType2 as ContractType

data class ReusableIbanViewState(
    val iban: String,
    val owner: String,
    val contracts: List<ContractType>,
    val bankIconUrl: String?,
    val bankName: String?,
)
