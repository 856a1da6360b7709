/*
 * Turns each OfferDrabeBex into an OfferDrabeBexItem for a flexible adapter list, keeping the
 * input order. Every item shares the same listener, which may be null.
 */
package app.offers.drabebex

import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import app.offer.drabebex.OfferDrabeBexItem
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.drabeBex.views.OfferDrabeBexView.OfferDrabeBexListener
import offer.driver.OfferDrabeBex

internal object DrabeBexItemFactory {

    fun createItems(
        additionalDrivers: List<OfferDrabeBex>,
        listener: OfferDrabeBexListener?
    ): List<ListItem<*>> {

        // An empty driver list yields an empty item list.
        val list = mutableListOf<ListItem<*>>()

        for (driver in additionalDrivers) {
            list.add(
                OfferDrabeBexItem(
                    drabeBex = driver,
                    listener = listener
                )
            )
        }

        return list
    }
}
