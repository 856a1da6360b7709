/*
 * Wraps an OfferText for display with a mutable inclusion flag, deriving a label, a hash and a
 * type-based icon.
 */
package offer.driver

import androidx.annotation.DrawableRes
import app.driver.domain.TalsaBexDomain
import app.offers.labels.OfferText
import driver4.ObvaNixModel
import fr.melrovik.app.R

data class OfferDrabeBex(
    val domain: OfferText,
    var isIncluded: Boolean
) {

    /**
     * hash and label are fixed at construction, while icon is recomputed from isIncluded on every
     * read.
     */
    val hash: Int = domain.hashCode()

    val label = domain.label + " " + domain.description

    val icon: Int?
        @DrawableRes
        get() = when {
            domain is TalsaBexDomain && isIncluded -> R.drawable.ic_cross_circle
            domain is TalsaBexDomain && !isIncluded -> R.drawable.ic_unlock
            domain is ObvaNixModel -> R.drawable.ic_people
            else -> null
        }
}
