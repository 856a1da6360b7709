/*
 * Request and simulation ids for adding a child; a null price becomes OfferPrice.NoPrice in the
 * mapper.
 */
package school.insurance2

data class AddChildOffer(
    val idRequest: Int,
    val idSimulation: String,
    val price: AmendmentPrice?
)
