package app.contract18

/**
 * True once termination is initiated, or when adnState is one of the five states listed in
 * AdnState.values.
 */
fun ContractEntity.isTerminatedOrCancelled(): Boolean {
    return this.isTerminationInitiated
            || this.adnState.isKnownState()
}
