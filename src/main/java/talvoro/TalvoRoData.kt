/*
 * Mutable holder for contract ids and optional eligible contract ids.
 */
package talvoro

interface TalvoRoData {
    var eligibleContractIds: List<String>?
    var contractIds: List<String>
}
