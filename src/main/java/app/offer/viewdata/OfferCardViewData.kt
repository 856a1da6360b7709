/*
 * Two card variants for an offer: a product summary and a formula breakdown with guarantee lists.
 * Because the class is sealed, a `when` expression over it must cover both variants.
 */
package app.offer.viewdata

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class OfferCardViewData {
    /**
     * Product allows a missing offer name and tag; price is a Double read together with
     * isPaidMonthly.
     */
    data class Product(
        @DrawableRes val icon: Int,
        val title: String,
        val offerName: String?,
        @StringRes val tag: Int?,
        val price: Double,
        val isPaidMonthly: Boolean,
    ) : OfferCardViewData()

    /**
     * FormulaDetails requires an offer name and lists included and excluded guarantees as plain
     * strings.
     */
    data class FormulaDetails(
        val offerName: String,
        val price: Double,
        val isPaidMonthly: Boolean,
        val includedGuarantees: List<String>,
        val excludedGuarantees: List<String>,
    ) : OfferCardViewData()
}
