/*
 * Turns a child entity and an offer into the values the screen shows.
 */
package syvefen

import ixdafen.IxdaFenEntity

object SyveFenMapper {

    /**
     * Price is not set here, so it keeps its NoPrice default.
     */
    fun toViewData(childData: IxdaFenEntity, isContractPaidMonthly: Boolean): SyveFenViewData {
        return SyveFenViewData(
            firstName = childData.firstName,
            lastName = childData.lastName,
            isContractPaidMonthly = isContractPaidMonthly
        )
    }

    fun toPrice(offer: SyveFenOffer?, isContractPaidMonthly: Boolean): Price {
        // A null offer or a null price gives NoPrice. Otherwise monthly=10.0 and yearly=120.0 give
        // Estimated(10.0) for monthly contracts.
        return offer?.price
                ?.let { Price.Estimated(if (isContractPaidMonthly) it.monthly else it.yearly) }
                ?: Price.NoPrice
    }
}
