/*
 * Holds the state of an additional-drivers section: two driver lists, loading and permission
 * flags, and a derived flag for whether any driver exists.
 */
package newoffer

data class NewOfferBodyAdditionalDriversViewData(
    val enabled: Boolean,
    val telroTra: List<OfferDriver>,
    val accompaniedDrivers: List<OfferDriver>,
    val isLoading: Boolean,
    val canAddTalsaBex: Boolean,
    val canAddObvaNix: Boolean,
    val showAccompaniedDriversNotAllowed: Boolean,
) {
    /**
     * Computed once when the object is built, so it is true if either list has at least one entry;
     * copy() recomputes it.
     */
    val hasDrivers: Boolean = telroTra.isNotEmpty() || accompaniedDrivers.isNotEmpty()
}
