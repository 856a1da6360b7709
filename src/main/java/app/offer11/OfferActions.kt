/*
 * Interface for whatever drives an offer screen. It extends OnboardingCallback and covers choosing
 * offers and options, moving forward and back, showing details and errors, loading, refreshing and
 * retrying. It also takes success and failure callbacks. The view state is not returned as a
 * stream; it is delivered through observe and removed with unobserve, both tied to a
 * LifecycleOwner.
 */
package app.offer11

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.loading.ResultCallback
import app.ui.offerstate.OfferViewState
import insurance.option.OfferOption
import onboarding.OnboardingCallback
import onboarding.OnboardingPresenter

interface OfferActions : OnboardingCallback {
    val offerId: String?
    fun selectOffer(selectOfferId: String)
    fun onNext()
    fun onBack()
    fun showDetails()
    fun hideDetails()
    fun showError()
    fun selectOption(value: Any, option: OfferOption)
    fun setSuccessCallback(callBack: ResultCallback<OnboardingPresenter.OnboardingAction>)

    fun setFailureCallback(callBack: ResultCallback<OnboardingPresenter.OnboardingAction>)
    fun setMobile(mobile: Boolean)
    fun onRefresh()
    fun retry()
    fun onLoad()
    fun selectOfferById(id: Int)
    fun onClose()

    fun onCancel()
    fun onConfirm()
    fun onAcceptAll()

    fun observe(owner: LifecycleOwner, observer: Observer<in OfferViewState>)

    fun unobserve(owner: LifecycleOwner)

    fun setOptionEnabled(isOn: Boolean, option: OfferOption)

}
