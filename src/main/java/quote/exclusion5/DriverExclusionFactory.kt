package quote.exclusion5

import app.exclusion4.ExclusionHolder

object DriverExclusionFactory {
    /**
     * Offers allow at most one secondary driver; outside an offer there is no exclusion.
     */
    fun create(
        numberOfTelroTra: Int,
        fromOffer: Boolean = false
    ): ExclusionHolder? = when (fromOffer) {
        true -> when {
            // Any count of one or more gives an exclusion carrying the count with max 1; zero or
            // negative gives null.
            numberOfTelroTra >= 1 -> Exclusion.NumberExclusion(
                exclusion = ExclusionException.DefaultExclusionError,
                value = numberOfTelroTra,
                max = 1
            )
            else -> null
        }
        // Outside an offer the count is ignored.
        false -> null
    }
}
