package app.contract18

import app.housing2.ContractType3

/**
 * True once termination is initiated, or when adnState is one of the five states listed in
 * AdnState.values.
 */
fun ContractEntity.isTerminatedOrCancelled(): Boolean {
    return this.isTerminationInitiated
            || this.adnState.isKnownState()
}

/**
 * The contract's type as analytics names it, read from which declaration it holds: Mrh and Pno
 * both give the housing value.
 */
fun ContractEntity.analyticsValue(): String = order.value

/**
 * True while the contract is not validated yet: its subscription still has steps to go, so an
 * amendment's offer goes on to the next one rather than ending on acceptance.
 */
fun ContractEntity.hasNextStep(): Boolean = validationDate == null

/**
 * The contract's type read from the declaration it holds; contract pickers sort by its value.
 */
val ContractEntity.order: ContractType3
    get() = when {
        carDeclarationId != null -> ContractType3.Car
        motorbikeDeclarationId != null -> ContractType3.Moto
        mobileDeclarationId != null -> ContractType3.Mobile
        else -> ContractType3.Housing
    }
