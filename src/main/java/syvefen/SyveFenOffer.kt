package syvefen

/**
 * A null price makes SyveFenMapper.toPrice return Price.NoPrice.
 */
data class SyveFenOffer(val idRequest: Int, val idSimulation: String, val price: AmendmentPrice?)
