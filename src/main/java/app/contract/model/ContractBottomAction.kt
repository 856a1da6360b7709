/*
 * Bottom actions for a contract; Terminate carries a loading flag, false by default.
 */
package app.contract.model

sealed class ContractBottomAction {
    data class Terminate(val isLoading: Boolean = false) : ContractBottomAction()
}
