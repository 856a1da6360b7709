/*
 * Submits a user's offer choice and reports progress and outcome through a ResultCallback.
 * submitChoice stores the offer, email flag and mobile flag. A non-anonymous user's quote is then
 * saved directly. For an anonymous user, the onboarding flow opens, and the pick made there runs
 * fetchQuote and then validateQuote. Every request runs on an io thread, answers on the main
 * thread and joins the shared CompositeDisposable, while quoteSubscription and saveSubscription
 * mark work in flight so that submitChoice ignores calls made meanwhile.
 */
package app.onboarding3

import app.loading.ResultCallback
import app.offers.contract.OfferScreenContract
import app.offers.onboarding.OnBoardingContext
import onboarding2.OnboardingPresenter.Choice
import onboarding2.OnboardingPresenter.Origin
import app.quote.view2.SubscriptionView2
import app.userkey.UserKeyHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class OnboardingPresenter(
    private val repository: OfferScreenContract,
    private val userMode: UserKeyHolder,
    private var disposables: CompositeDisposable,
    private val navigation: SubscriptionView2?,
) {

    /**
     * Set while saveQuote or validateQuote runs; both of its handlers reset it, as does the
     * null-navigator branch.
     */
    private var saveSubscription: Disposable? = null
    /**
     * Set while fetchQuote runs; its success handler calls validateQuote before clearing this, so
     * saveSubscription is already set and the guard in submitChoice never opens between the two
     * requests.
     */
    private var quoteSubscription: Disposable? = null

    /**
     * Copied in by submitChoice and read by submitOffer; stays null until the first accepted call.
     */
    private var sendEmail: Boolean? = null
    private var mobileIsSelected = false
    private var selectedOffer: String = ""

    /**
     * ShowEmailPopupAndGoHome comes only from saveQuote with Origin.SaveQuote;
     * ShowEmailPopupAndSubscribe comes from Origin.Subscribe or from Choice.Subscription.
     */
    enum class OnboardingResult {
        ShowEmailPopupAndGoHome, ShowEmailPopupAndSubscribe
    }

    /**
     * Sends Begin but no End on success, because validateQuote takes over and ends loading itself;
     * only the failure paths here send End.
     */
    private fun fetchQuote(onBoardingChoice: Choice, callBack: ResultCallback<OnboardingResult>) {

        callBack.onLoadingStateChanged(
            ResultCallback.LoadingState.Begin
        )

        val subscription: Disposable = repository.getEvents().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (result.isSuccess) {
                    validateQuote(onBoardingChoice, callBack)
                } else {
                    result.exceptionOrNull()?.let { throwable ->
                        callBack.onLoadingStateChanged(
                            ResultCallback.LoadingState.End
                        )
                        callBack.onResult(
                            Result.failure(throwable)
                        )
                    }
                }

                // Cleared after validateQuote has already set saveSubscription.
                quoteSubscription = null
            }, { e ->
                callBack.onLoadingStateChanged(
                    ResultCallback.LoadingState.End
                )
                callBack.onResult(
                    Result.failure(e)
                )
                quoteSubscription = null
            })
        // Assigned after subscribe returns; since observeOn delivers results through the main
        // thread later, the handlers' reset to null comes after this assignment.
        quoteSubscription = subscription

        // Disposing the shared container cancels the request, and then neither handler runs.
        disposables.add(subscription)
    }

    private fun openSubscriptionFlow(
        origin: Origin,
        selectedOffer: String,
        productType: String,
        isStudent: Boolean,
        callBack: ResultCallback<OnboardingResult>
    ) {
        // Bundles the offer, product type and student flag for the onboarding screen.
        val context = OnBoardingContext(
            selectedOffer,
            productType,
            isStudent
        )

        // With no navigation nothing happens: no loading state, no result and no request. Before
        // the user picks, neither subscription field is set.
        navigation?.startOnBoarding(origin, context) { onBoardingChoice ->
            fetchQuote(onBoardingChoice, callBack)
        }
    }

    /**
     * Sends the offer fields stored by submitChoice; the loading state begun in fetchQuote is
     * ended in both handlers here.
     */
    private fun validateQuote(onBoardingChoice: Choice, callBack: ResultCallback<OnboardingResult>) {
        val subscription: Disposable = repository
            .submitOffer(
                selectedOffer = selectedOffer,
                mobileIsSelected = mobileIsSelected,
                sendEmail
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callBack.onLoadingStateChanged(
                    ResultCallback.LoadingState.End
                )
                when (onBoardingChoice) {
                    // The navigator result is shown as a quote screen with no callback result; a
                    // null navigator is reported as a failure instead.
                    Choice.Email -> {
                        val sub = repository.getNavigator()

                        if (sub != null) {
                            navigation?.showSubscriptionQuote(sub)
                        } else {
                            callBack.onResult(
                                Result.failure(Exception("Validate quote failed"))
                            )
                            // Cleared here because the labelled return below leaves the lambda and
                            // skips the reset at its end.
                            saveSubscription = null
                            return@subscribe
                        }
                    }
                    Choice.Subscription -> {
                        callBack.onResult(
                            Result.success(OnboardingResult.ShowEmailPopupAndSubscribe)
                        )
                    }
                    // The flow closed before a pick: the quote is saved and nothing more is shown.
                    Choice.None -> Unit
                }

                saveSubscription = null
            }, { e ->
                callBack.onLoadingStateChanged(
                    ResultCallback.LoadingState.End
                )
                callBack.onResult(
                    Result.failure(e)
                )
                saveSubscription = null
            })
        saveSubscription = subscription

        disposables.add(subscription)
    }

    /**
     * Used for users who are not anonymous: begins loading, submits the stored offer and maps the
     * origin to a result.
     */
    private fun saveQuote(origin: Origin, callBack: ResultCallback<OnboardingResult>) {

        callBack.onLoadingStateChanged(
            ResultCallback.LoadingState.Begin
        )

        val subscription: Disposable = repository
            .submitOffer(
                selectedOffer = selectedOffer,
                mobileIsSelected = mobileIsSelected,
                sendEmail
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callBack.onLoadingStateChanged(
                    ResultCallback.LoadingState.End
                )

                when (origin) {
                    Origin.SaveQuote -> {
                        callBack.onResult(
                            Result.success(OnboardingResult.ShowEmailPopupAndGoHome)
                        )
                    }
                    Origin.Subscribe -> {
                        callBack.onResult(
                            Result.success(OnboardingResult.ShowEmailPopupAndSubscribe)
                        )
                    }
                }

                saveSubscription = null
            }, { e ->
                callBack.onLoadingStateChanged(
                    ResultCallback.LoadingState.End
                )
                callBack.onResult(
                    Result.failure(e)
                )
                saveSubscription = null
            })
        saveSubscription = subscription

        disposables.add(subscription)
    }

    /**
     * Example: an anonymous user with no request pending goes through openSubscriptionFlow; a
     * Choice.Email pick then runs fetchQuote and validateQuote and ends with
     * showSubscriptionQuote.
     */
    fun submitChoice(
        origin: Origin,
        selectedOffer: String,
        sendEmail: Boolean?,
        productType: String,
        isStudent: Boolean,
        mobileIsSelected: Boolean,
        callBack: ResultCallback<OnboardingResult>
    ) {
        // A call made while either request is pending is dropped without any callback, so its
        // arguments are never stored.
        if (quoteSubscription == null && saveSubscription == null) {

            this.selectedOffer = selectedOffer
            this.sendEmail = sendEmail
            this.mobileIsSelected = mobileIsSelected

            // Anonymous users go through onboarding, where the pick decides the result; every
            // other state saves at once and the origin decides it.
            if (userMode.state is UserKeyHolder.UserState.Anonymous) {
                openSubscriptionFlow(origin, selectedOffer, productType, isStudent, callBack)
            } else {
                saveQuote(origin, callBack)
            }

        }
    }


}
