/*
 * Pairs contract and attachment criteria; the defaults select all contracts and All attachments.
 */
package app.wallet.proofs

data class ProofsFilter(
    val contract: ContractFilter = ContractFilter.AllContracts,
    val attachments: AttachmentsFilter = AttachmentsFilter.All
)
