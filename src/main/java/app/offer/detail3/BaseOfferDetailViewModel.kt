/*
 * Defines what an offer detail view model exposes to its screen. It covers attaching and removing
 * observers of OfferDetailViewState, reading the title and selected offer name, selecting an
 * offer, navigating back, consuming a technical error, and loading guaranties with an optional
 * progress callback.
 */
package app.offer.detail3

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.common.viewmodel.LifecycleAwareBase
import app.loading.ResultCallback
import offerdetail2.OfferDetailViewState

abstract class BaseOfferDetailViewModel : LifecycleAwareBase() {
    abstract fun observe(owner: LifecycleOwner, observer: Observer<in OfferDetailViewState>)

    abstract fun removeObservers(owner: LifecycleOwner)

    abstract val title: String

    abstract val selectedOfferName: String?

    abstract fun selectOffer(selectOffer: String)

    abstract fun navigateBack()

    abstract fun consumeTechnicalError(completion: (() -> Unit)?)

    abstract fun loadGuaranties(completion: ResultCallback<Unit>?)
}
