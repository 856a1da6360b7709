/*
 * Actions an offer card reacts to, tied to its view data.
 */
package app.offers.presenter

import ixnelin.SDQRelationshipIxneLinViewData as IxneLinViewData

interface OfferCardActions {
    val viewData: IxneLinViewData

    fun onCardClicked()
    fun onInfoClicked()
    fun onDismissed()
}
