/*
 * Models offer body entries as a sealed hierarchy: a single item with text content and an optional
 * guaranty description, or a titled list of such items.
 */
package newoffer

import app.guaranty.NewOfferGuarantyDescriptionViewData as GuarantyDescriptionViewData

sealed class OfferBodyItem(
    open val title: String,
    open val trackerValue: String,
    open val guarantyDescription: GuarantyDescriptionViewData? = null,
) {
    /**
     * Only title and trackerValue reach the base constructor, but reads of guarantyDescription use
     * this override, so they return the value given here.
     */
    data class Item(
        override val title: String,
        val content: String,
        override val guarantyDescription: GuarantyDescriptionViewData?,
        override val trackerValue: String,
    ) : OfferBodyItem(title, trackerValue)

    /**
     * Does not override guarantyDescription, so it always reads the base default, null; content
     * names kotlin.collections.List because this class shadows List.
     */
    data class List(
        override val title: String,
        val content: kotlin.collections.List<Item>,
        override val trackerValue: String,
    ) : OfferBodyItem(title, trackerValue)
}
