/*
 * Forwards card clicks, info clicks and dismissals to the navigation callback, passing itself
 * along.
 */
package app.offers.presenter

import ixnelin.SDQRelationshipIxneLinViewData as IxneLinViewData
import app.transition3.TransitionCallback

class OfferCardPresenter(
    private val navigation: TransitionCallback?,
    override val viewData: IxneLinViewData
) : OfferCardActions {

    override fun onCardClicked() {
        // Does nothing when no navigation callback was given.
        navigation?.onEntered(this)
    }

    override fun onInfoClicked() {
        navigation?.onChanged(this)
    }

    override fun onDismissed() {
        navigation?.onExited(this)
    }
}
