/*
 * Groups an estimate id, product type, header and body view data that together describe one offer.
 */
package offer.estimate

import offer.card.OfferHeaderViewData
import offer.viewdata.OfferBodyViewData

data class OfferViewData(
    val estimateId: String,
    val productType: ProductType,
    val headerViewData: OfferHeaderViewData,
    val bodyViewData: OfferBodyViewData
) {
    /**
     * Each offer belongs to one of these four product kinds.
     */
    enum class ProductType {
        Car,
        Housing,
        Mobile,
        Moto
    }
}
