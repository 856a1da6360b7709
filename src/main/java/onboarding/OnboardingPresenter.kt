/*
 * Drives selecting an offer, with onboarding for anonymous users. chooseOffer stores the offer and
 * the mobile flag. Anonymous users then go through the navigation's onboarding flow, where the
 * choice triggers a refresh and then offer selection; other users select the offer directly.
 * Requests run on the io scheduler, and the callbacks get Begin, End and a result on the main
 * thread. saveDisposable and choiceDisposable mark pending requests, and each subscription is also
 * added to the shared CompositeDisposable.
 */
package onboarding

import app.loading.ResultCallback
import app.offer.options.OfferFlowProvider
import app.offers.onboarding.OnBoardingContext
import app.quote.view2.SubscriptionView2
import app.userkey.UserKeyHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import onboarding2.OnboardingPresenter as OnBoardingFlow

typealias Choice = OnBoardingFlow.Choice
typealias Origin = OnBoardingFlow.Origin

class OnboardingPresenter(
    private val repository: OfferFlowProvider,
    private val userMode: UserKeyHolder,
    private var disposable: CompositeDisposable,
    private val navigation: SubscriptionView2?
) {

    /**
     * Success results handed to the caller once an offer has been saved.
     */
    enum class OnboardingAction {
        ShowEmailPopupAndGoHome,
        ShowEmailPopupAndSubscribe
    }

    /**
     * Written by chooseOffer and read later by both selectOffer calls, because the onboarding step
     * runs asynchronously in between.
     */
    private var selectedOffer = ""
    /**
     * Non-null while the refresh is in flight; together with choiceDisposable it makes chooseOffer
     * drop overlapping calls.
     */
    private var saveDisposable : Disposable? = null
    /**
     * Non-null while selectOffer runs on either path; each terminal callback resets it.
     */
    private var choiceDisposable : Disposable? = null
    private var mobileIsSelected = false

    /**
     * Refreshes and, on success, chains into saveSelectedOffer. Begin is emitted here, but End
     * only on failure, because the chained call emits End itself.
     */
    private fun submitOnBoardingChoice(onBoardingChoice: Choice, callBack : ResultCallback<OnboardingAction>) {
        callBack.onLoadingStateChanged(ResultCallback.LoadingState.Begin)
        saveDisposable = repository.observeRefresh()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A successful result continues to the offer save; a failed one ends loading
                    // and reports its exception.
                    if(it.isSuccess) {
                        saveSelectedOffer(onBoardingChoice, callBack)
                    }
                    it.exceptionOrNull()?.let {
                        callBack.onLoadingStateChanged(ResultCallback.LoadingState.End)
                        callBack.onResult(Result.failure(it))
                    }
                    // By now saveSelectedOffer has already assigned choiceDisposable, so the
                    // pending-request guard stays engaged while this is cleared.
                    saveDisposable = null
                },
                {
                    // Stream errors are reported the same way as failed results.
                    callBack.onLoadingStateChanged(ResultCallback.LoadingState.End)
                    callBack.onResult(Result.failure(it))
                    saveDisposable = null
                }
            ).also {
                // Tracking it in the shared container lets disposing that container cancel the
                // request.
                disposable.add(it)
            }
    }

    /**
     * Hands an onboarding context to navigation, and the user's choice there continues in
     * submitOnBoardingChoice. With null navigation, nothing runs and the callback is never called.
     */
    private fun startSelection(origin: Origin, selectedOffer: String, productType: String, isStudent: Boolean, callBack : ResultCallback<OnboardingAction>) {
        val onBoardingContext = OnBoardingContext(
            selectedOffer,
            productType,
            isStudent
        )
        navigation?.startOnBoarding(origin,onBoardingContext){ choice->
            submitOnBoardingChoice(choice, callBack)
        }
    }

    /**
     * Selects the stored offer and then acts on the choice: Email shows the quote from
     * repository.coroutineScope, Subscription reports ShowEmailPopupAndSubscribe, and other
     * choices report nothing.
     */
    private fun saveSelectedOffer(onBoardingChoice: Choice, callBack : ResultCallback<OnboardingAction>) {
        choiceDisposable = repository.selectOffer(selectedOffer, mobileIsSelected)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callBack.onLoadingStateChanged(ResultCallback.LoadingState.End)
                            when (onBoardingChoice) {
                                Choice.Email -> {
                                    val quote = repository.coroutineScope
                                    // The early return skips the reset at the end of the block, so
                                    // choiceDisposable is cleared here as well.
                                    if (quote == null) {
                                        callBack.onResult(Result.failure(Exception("Validate quote failed")))
                                        choiceDisposable = null
                                        return@subscribe
                                    } else {
                                        // On this path the callback receives only End and no
                                        // result.
                                        navigation?.showSubscriptionQuote(quote)
                                    }
                                }
                                Choice.Subscription -> {
                                    callBack.onResult(Result.success(OnboardingAction.ShowEmailPopupAndSubscribe))
                                }
                                else -> {
                                }
                            }
                            choiceDisposable = null
                        },
                            { err ->
                                callBack.onLoadingStateChanged(ResultCallback.LoadingState.End)
                                // A selection error ends loading and reports the throwable.
                                callBack.onResult(Result.failure(err))
                                choiceDisposable = null
                            }
            ).also {
                disposable.add(it)
            }
    }

    /**
     * Path for users who are not anonymous. It maps origin to an action: SaveQuote gives
     * ShowEmailPopupAndGoHome, and Subscribe gives ShowEmailPopupAndSubscribe.
     */
    private fun saveQuoteFromOrigin(origin: Origin, callBack : ResultCallback<OnboardingAction>) {
        callBack.onLoadingStateChanged(ResultCallback.LoadingState.Begin)
        choiceDisposable = repository.selectOffer(selectedOffer, mobileIsSelected)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    callBack.onLoadingStateChanged(ResultCallback.LoadingState.End)
                    when(origin) {
                        Origin.SaveQuote -> callBack.onResult(Result.success(OnboardingAction.ShowEmailPopupAndGoHome))
                        Origin.Subscribe -> callBack.onResult(Result.success(OnboardingAction.ShowEmailPopupAndSubscribe))
                    }
                    choiceDisposable = null
                },
                {
                    callBack.onLoadingStateChanged(ResultCallback.LoadingState.End)
                    callBack.onResult(Result.failure(it))
                    choiceDisposable = null
                }
            ).also {
                disposable.add(it)
            }
    }

    /**
     * Example: an anonymous user goes refresh, onboarding choice, then selectOffer, while a
     * signed-in user goes straight to selectOffer.
     */
    fun chooseOffer(origin: Origin, selectedOffer: String, productType: String, isStudent: Boolean, mobileIsSelected: Boolean, callBack : ResultCallback<OnboardingAction>) {
        // Ignored while a request is still pending
        if (saveDisposable != null || choiceDisposable != null) return
        // Stored before branching because both paths read these fields later, not the parameters.
        this.selectedOffer = selectedOffer
        this.mobileIsSelected = mobileIsSelected
        // Only the Anonymous state goes through onboarding; every other state saves directly.
        if(userMode.state is UserKeyHolder.UserState.Anonymous) {
            startSelection(
                origin,
                selectedOffer,
                productType,
                isStudent,
                callBack
            )
        } else {
            saveQuoteFromOrigin(origin, callBack)
        }
    }

}
