package app.promo.code

import deals.code.DealValueType

/**
 * The deal code held for one contract as the validation step reads it, and its applied state.
 */
interface PromoCodeView {
    val type: DealValueType?
    val value: Double?

    fun getCode(): String?

    fun setApplied(applied: Boolean)
}
