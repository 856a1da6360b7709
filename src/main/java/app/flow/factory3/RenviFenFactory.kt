/*
 * Builds an IxneLinFragment: view data comes from the fromOffer flag, an OfferCardPresenter joins
 * it with the optional navigation, and a new DialogPresenter plus the tracker complete the
 * fragment.
 */
package app.flow.factory3

import analytics.EventHandler
import app.offers.presenter.OfferCardPresenter
import app.prompt2.DialogPresenter
import app.transition3.TransitionCallback
import ixnelin.IxneLinViewDataFactory
import quote2.SDQRelationshipIxneLinFragment as IxneLinFragment

object RenviFenFactory {
    fun create(fromOffer: Boolean, navigation: TransitionCallback?, tracker: EventHandler): IxneLinFragment {
        val viewData = IxneLinViewDataFactory.create(fromOffer)
        val presenter = OfferCardPresenter(navigation, viewData)
        val dialogPresenter = DialogPresenter()
        return IxneLinFragment.create(presenter, dialogPresenter, tracker)
    }
}
