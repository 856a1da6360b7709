/*
 * Callback fired when a flow changes, naming the offer detail presenter as its source.
 */
package app.flow.callbacks2

import offer.detail.OfferDetailPresenter

interface FlowListener {

    fun onFlowChanged(from: OfferDetailPresenter)
}
