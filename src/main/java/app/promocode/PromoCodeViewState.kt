/*
 * Promo code screen state: a loading flag plus the displayed view data.
 */
package app.promocode

data class PromoCodeViewState(
    val isLoading: Boolean,
    val viewData: PromoCodeViewData
) {
    override fun toString(): String = "SPromoCodeViewState(isLoading=$isLoading, viewData=$viewData)"
}
