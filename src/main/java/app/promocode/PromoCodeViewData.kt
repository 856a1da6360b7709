/*
 * Entered promo code text, empty by default, with an optional error.
 */
package app.promocode

data class PromoCodeViewData(
    val code: String = "",
    val error: Int? = null
) {
    override fun toString(): String = "SPromoCodeViewData(code=$code, error=$error)"
}
