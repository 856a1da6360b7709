/*
 * Classifies why a quote is excluded, with every reason carrying a code string. A too-early
 * exclusion also keeps the move-in date, and suspension-related reasons sit under Suspended.
 */
package housing.quote

import java.time.LocalDate

sealed class ExclusionReason {

    abstract val code: String

    data class GenericExclusion(
        override val code: String
    ) : ExclusionReason()

    data class TooEarlyExclusion(
        override val code: String,
        val moveInDate: LocalDate,
    ) : ExclusionReason()

    data class SameAddress(
        override val code: String
    ) : ExclusionReason()

    /**
     * Nesting these cases lets callers match either suspension reason with one Suspended check.
     */
    sealed class Suspended : ExclusionReason() {

        data class SuspensionExclusion(
            override val code: String
        ) : Suspended()

        data class TooMuchOverlap(
            override val code: String
        ) : Suspended()
    }
}
