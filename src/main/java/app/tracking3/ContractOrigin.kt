/*
 * Where a contract change started, with the label sent to analytics.
 */
package app.tracking3

enum class ContractOrigin(val label: String) {
    Termination("termination"),
    Contract("contract")
}
