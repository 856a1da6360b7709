/*
 * AmenitiesStorage as a data class; types starts null, meaning unset.
 */
package amenities2

data class HQAmenitiesStorage(
    override var types: List<AmenityType>? = null,
) : AmenitiesStorage
