/*
 * Models termination outcomes as a sealed hierarchy whose only case is Completed.
 */
package contract.termination2

sealed class TerminationOutcome {
    object Completed : TerminationOutcome()
}
