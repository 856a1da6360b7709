/*
 * Holds a contract's member names and whether that list may be changed.
 */
package app.contract.model

data class ContractMembersViewData(
    val members: List<String>,
    val canModify: Boolean
)
