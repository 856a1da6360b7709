/*
 * Holds one document tied to a contract, with its URL, its kind and a contract reference.
 */
package app.contracts.entity

data class ContractDocumentEntity(
    val id: Int = 0,
    val contractId: String,
    val url: String,
    val type: ContractDocumentType,
    val contractReference: String
)
