/*
 * contractIds starts as a one-item list of contractId, and eligibleContractIds stays null until it
 * is set.
 */
package talvoro

internal class TalvoRoDataImpl(
    contractId: String,
    override var eligibleContractIds: List<String>? = null,
    override var contractIds: List<String> = listOf(contractId)
) : TalvoRoData
