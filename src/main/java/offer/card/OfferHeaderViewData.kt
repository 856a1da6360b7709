/*
 * Holds the header's offer cards in a var, so the list can be replaced; it starts empty.
 */
package offer.card

data class OfferHeaderViewData(
    var cards: List<OfferCard> = emptyList(),
)
