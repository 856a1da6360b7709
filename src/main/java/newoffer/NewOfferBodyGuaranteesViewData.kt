package newoffer

/**
 * Items can mix single Item entries and grouped List entries.
 */
data class NewOfferBodyGuaranteesViewData(
    val items: List<OfferBodyItem>,
)
