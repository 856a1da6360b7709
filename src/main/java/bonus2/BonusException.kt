/*
 * Failures a BonusRule reports; Inconsistent carries the floor the bonus fell below.
 */
package bonus2

sealed class BonusException : Exception() {
    object NoClaimTooHighException : BonusException()
    object NoClaimTooLowException : BonusException()
    data class Inconsistent(val referenceBonusValue: Double) : BonusException()
}
