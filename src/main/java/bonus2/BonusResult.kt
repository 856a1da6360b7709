/*
 * Outcomes of a bonus check; requiresReview is true only for PendingResult and Inconsistent, never
 * for Error.
 */
package bonus2

sealed class BonusResult {

    val requiresReview: Boolean
        get() = when (this) {
            PendingResult,
            is Inconsistent -> true

            else -> false
        }

    object PendingResult : BonusResult()
    data class Inconsistent(val referenceBonus: Double) : BonusResult()
    data class Error(val error: Throwable? = null) : BonusResult()
}
