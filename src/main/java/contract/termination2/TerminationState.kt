/*
 * Models termination state as a sealed hierarchy whose only case is Active.
 */
package contract.termination2

sealed class TerminationState {
    object Active : TerminationState()
}
