/*
 * Yields a SraGroup exclusion when the group exceeds 33: 34 gives one, and 33 or less gives null.
 */
package exclusions

import app.exclusion4.ExclusionHolder

object SraGroupMapper {
    fun createSraGroup(vehicleSRAGroup: Int) : ExclusionHolder? = if(vehicleSRAGroup > 33) Exclusion.SraGroup(
        CodedExclusionFailure.AccompaniedLimitError) else null
}
