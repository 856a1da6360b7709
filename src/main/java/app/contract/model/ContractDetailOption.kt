/*
 * Extra contract details: either none, or a mileage in kilometers.
 */
package app.contract.model

sealed class ContractDetailOption {
    object NoOption : ContractDetailOption()
    class Mileage(val kilometers: Int) : ContractDetailOption()
}
