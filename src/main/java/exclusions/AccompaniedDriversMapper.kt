/*
 * Maps an accompanied-driver count to an exclusion holder, or to null when no exclusion applies.
 */
package exclusions

import app.exclusion4.ExclusionHolder

object AccompaniedDriversMapper {

    fun createAccompaniedDrivers(
        numberOfAccompaniedDrivers: Int,
        fromOffer: Boolean
    ): ExclusionHolder? = when {
        // Only offer requests reaching 3 are excluded: a count of 3 gives Number(value 3, max 3),
        // and 2 gives null.
        fromOffer -> if (numberOfAccompaniedDrivers >= 3) {
            Exclusion.Number(
                CodedExclusionError.UnsupportedExclusionError,
                numberOfAccompaniedDrivers,
                3
            )
        } else null
        else -> null
    }
}
