/*
 * Pairs a display name with an OfferText, and can build that name from the text itself.
 */
package newoffer

import app.offers.labels.OfferText

data class OfferDriver(
    val name: String,
    val domain: OfferText,
) {
    /**
     * Joins label and description with one space, e.g. label "A", description "B" gives "A B".
     */
    constructor(domain: OfferText) : this(
        name = "${domain.label} ${domain.description}",
        domain = domain,
    )
}
