/*
 * Exclusion variants that each carry a text source: Number records a count against its maximum,
 * and SraGroup carries only a coded failure.
 */
package exclusions

import app.disaster8.TextSource
import app.exclusion4.ExclusionHolder

sealed class Exclusion(override val exclusion: TextSource): ExclusionHolder {
    data class Number(
        override val exclusion: CodedExclusionError,
        val value: Int,
        val max: Int,
    ) : Exclusion(exclusion)

    data class SraGroup(
        override val exclusion: CodedExclusionFailure
    ) : Exclusion(exclusion)
}
