/*
 * Runs the editable offer page: user actions change an in-memory OfferViewState and, where prices
 * may move, push that state into a request stream that asks the repository for a new estimate.
 * Every change goes through updateViewState, which builds a new state field by field from UiState
 * instructions and hands it to setViewState, which stores it in the volatile field and posts it to
 * LiveData. subscribeToRequests is started in init and runs on io threads. It debounces requests,
 * drops stale calls, retries, and writes either the result or cleared data back into the state.
 * Screen changes go to an optional QuoteOfferView, so with null navigation those calls do nothing,
 * and offer choice is handed to an OnboardingPresenter that shares this presenter's disposables.
 */
package app.offer11

import app.driver.domain.TalsaBexDomain
import app.driver.domain.TalsaBexDomainPrice as TalsaBexPrice
import app.insurance3.OfferVariability
import app.loading.ResultCallback
import app.logging.Logger
import app.offer.driver.OfferDrabeBexDetailsFactoryContext as DrabeBexDetailsFactoryContext
import app.offer.options.OfferFlowProvider
import app.offer.variability.VariabilityContext
import app.offers.labels.OfferText
import app.quote.view2.QuoteOfferView
import app.state.UiState
import app.text2.filterEnabled
import app.text2.filterHidden
import app.userkey.UserKeyHolder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import driver4.ObvaNixModel
import exclusions.AccompaniedDriversMapper
import insurance.option.OfferOption
import insurance.option.OfferOptionSection
import insurance.option.OfferOptionComponent as OptionComponent
import insurance.option.OptionType
import offer.context.OfferContext
import offer.driver.OfferDrabeBex
import offer.estimate.OfferViewData
import app.ui.offerstate.OfferViewState
import offer.variability.OfferVariabilityEditable
import offer.variability.OfferEditContext
import onboarding.OnboardingPresenter
import quote.exclusion5.DriverExclusionFactory
import onboarding.Origin
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Presenter for the offer page.
 */
internal class OfferEditionPresenter(
    private val navigation: QuoteOfferView?,
    private val repository: OfferFlowProvider,
    private val userMode: UserKeyHolder
) : OfferActions {

    /**
     * Holds the estimate subscription and is also passed to estimator, so both register in one
     * container; nothing in this class disposes it.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Feeds observers: setViewState posts from any thread, while observe sets a value directly
     * when the held value differs from viewState.
     */
    private val viewStateLiveData: MutableLiveData<OfferViewState> =
        MutableLiveData()
    /**
     * Builds the starting state from the repository: Setup status, its offerState, and the driver
     * config's selected offer and mobile flag.
     */
    private val initialStateLazy: Lazy<OfferViewState> =
        lazy {
                val driverConfig = repository.driverConfig
                OfferViewState(
                    state = OfferViewState.ViewStatus.Setup,
                    viewData = repository.offerState,
                    selectedOffer = driverConfig.selectedOffer,
                    mobileIsSelected = driverConfig.mobileIsSelected)
        }
    /**
     * Every action reads this field, and the estimate subscriber writes it from io threads, so it
     * is volatile; writes go through the synchronized updateViewState.
     */
    @Volatile
    private var viewState: OfferViewState = initialStateLazy.value
    /**
     * Carries whole state snapshots from requestEstimate into the pipeline built in
     * subscribeToRequests.
     */
    private val requestSubject: BehaviorSubject<OfferViewState> =
        BehaviorSubject.create()
    /**
     * Gets the same repository, user key holder, disposables and navigation as this presenter.
     */
    private val estimator = OnboardingPresenter(
        repository, userMode, disposables, navigation)

    /**
     * Property initialisers above run first in declaration order, so requestSubject and
     * disposables exist when the pipeline is built.
     */
    init {
        subscribeToRequests()
    }

    /**
     * Requests a new estimate of the offers.
     */
    private fun requestEstimate() {
        // Loading is set before the emit, so the snapshot sent to the pipeline carries Loading,
        // and selectOffer and setMobile keep Loading until a response arrives.
        updateViewState(state = UiState.Update(OfferViewState.ViewStatus.Loading))
        // The pipeline reads options, variabilities and included drivers from this snapshot, not
        // from the later field value.
        requestSubject.onNext(viewState)
    }

    private fun setViewState(viewState: OfferViewState) {
        // The field is written before posting, so code on this thread sees the new state at once;
        // LiveData delivers later on the main thread, and several posts before delivery reach
        // observers only as the last one.
        this.viewState = viewState
        this.viewStateLiveData.postValue(viewState)
    }

    /**
     * Subscribes to the estimate requests.
     */
    private fun subscribeToRequests() {
        var disposable: Disposable =
            requestSubject
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    Logger.logDebug(TAG, "Call of a new request estimate")
                }
                .debounce(500L, TimeUnit.MILLISECONDS, Schedulers.io())
                .doOnNext {
                    Logger.logDebug(TAG, "Repository call of a new request estimate")
                }
                .switchMapSingle { viewState: OfferViewState ->
                    val options: List<OfferOption> = viewState.viewData
                        .bodyViewData
                        .options
                        .find { section: OfferOptionSection -> section.id == viewState.selectedOffer }
                        ?.options ?: emptyList()
                    val variabilities: List<OfferVariability> =
                        viewState.viewData.bodyViewData.offerVariabilities
                    // Only drivers marked included are sent, each reduced to its domain.
                    val drivers: List<OfferText> = viewState.viewData
                        .bodyViewData
                        .drabeBexSection
                        .additionalDriversList
                        .filter { driver: OfferDrabeBex -> driver.isIncluded }
                        .map(OfferDrabeBex::domain)
                    // retry(2) allows up to three attempts in all; a final error becomes a failed
                    // Result, so the stream keeps running for later requests.
                    repository.observeOffers(options, variabilities, drivers)
                        .subscribeOn(Schedulers.io())
                        .retry(MAX_RETRIES)
                        .onErrorReturnItem(Result.failure(Exception("Request New Estimate failed")))
                        .observeOn(Schedulers.io())
                }
                .doOnNext {
                    Logger.logDebug(TAG, "Repository call has a response")
                }
                .observeOn(Schedulers.io())
                .subscribe(
                    { result ->
                        if (result.isSuccess) {
                            updateViewState(
                                UiState.Update(OfferViewState.ViewStatus.Update),
                                viewData = UiState.Update(result.getOrThrow()))
                        }
                        // On failure, viewData is reset to repository.offerState, which also
                        // discards local option and driver edits.
                        if (result.exceptionOrNull() != null) {
                            updateViewState(
                                state = UiState.Update(OfferViewState.ViewStatus.Update),
                                viewData = UiState.Cleared())
                        }
                    }
                ) { error: Throwable ->
                    updateViewState(
                        state = UiState.Update(OfferViewState.ViewStatus.Update),
                        viewData = UiState.Cleared())
                }
        disposables.add(disposable)
    }

    /**
     * Shows the quote only when the repository has a coroutineScope.
     */
    override fun retry() {
        val scope = repository.coroutineScope
        if (null != scope) {
            navigation?.showQuote(scope)
        }
    }

    override fun onLoad() {
        navigation?.showLoading()
    }

    override fun onClose() {
        navigation?.dismiss()
    }

    override fun onAcceptAll() {
        navigation?.close()
    }

    override fun onCancel() {
        navigation?.hideLoading()
    }

    override fun onRefresh() {
        navigation?.showRetry()
    }

    /**
     * Opens the deductible editor with filterHidden applied and updateEdition as the callback; it
     * does nothing when no variability code equals the selected offer.
     */
    override fun showError() {
        val variability = findSelectedOffer()
        if (variability != null) {
            navigation?.showOfferEdit(
                OfferEditContext.Deductible,
                variability.deductibles.filterHidden(),
                this::updateEdition
            )
        }
    }

    /**
     * Same as showError, but for the coverages of the selected offer.
     */
    override fun onConfirm() {
        val variability = findSelectedOffer()
        if (variability != null) {
            navigation?.showOfferEdit(
                OfferEditContext.Coverage,
                variability.coverages.filterHidden(),
                this::updateEdition
            )
        }
    }

    /**
     * Shows help for the selected offer's deductibles after filterEnabled; it does nothing when no
     * variability matches.
     */
    override fun onNext() {
        val variability = findSelectedOffer()
        if (variability != null) {
            navigation?.showOfferHelp(
                VariabilityContext.Deductible, variability.deductibles.filterEnabled())
        }
    }

    /**
     * The carrier section is built for the current mobile flag and is shown together with the
     * selected offer id.
     */
    override fun showDetails() {
        navigation?.showOfferDetail(
            repository.buildCarrierSection(viewState.mobileIsSelected),
            viewState.selectedOffer)
    }

    /**
     * Shows help for the selected offer's coverages after filterEnabled; it does nothing when no
     * variability matches.
     */
    override fun hideDetails() {
        val variability = findSelectedOffer()
        if (variability != null) {
            navigation?.showOfferHelp(
                VariabilityContext.Coverage, variability.coverages.filterEnabled())
        }
    }

    /**
     * Only MelvaVel and SunroomGlassBreakage options change here. An estimate is still
     * requested for any other type.
     */
    override fun setOptionEnabled(isOn: Boolean, option: OfferOption) {
        // The list is new, but its sections and options are the objects held by the current state,
        // so the changes below act on them in place.
        val options: MutableList<OfferOptionSection> = viewState.viewData.bodyViewData.options.toMutableList()
        for (section: OfferOptionSection in options) {
            // Matching is by type only; the option passed in serves only to supply that type.
            val newOption = section.options.find { opt: OfferOption -> opt.type == option.type }
            if (newOption != null) {
                when (newOption.type) {
                    OptionType.MelvaVel -> applyOptionState(isOn, newOption)
                    OptionType.SunroomGlassBreakage -> applySimpleOptionState(isOn, newOption)
                    else -> {}
                }
            }
            updateViewState(options = UiState.Update(options))
        }
        // An estimate is requested even when no section holds an option of that type.
        requestEstimate()
    }

    /**
     * Only MelvaVel reacts. An Int above zero is stored and switches the option on. Zero
     * switches it off. A non-Int value leaves the stored number as it was and switches the option
     * off.
     */
    override fun selectOption(value: Any, option: OfferOption) {
        // A new list holding the same section objects, so option changes land in the current
        // state's objects.
        val options: MutableList<OfferOptionSection> =
            viewState.viewData.bodyViewData.options.toMutableList()
        for (section: OfferOptionSection in options) {
            val newOption: OfferOption? = section.options.find { opt: OfferOption -> opt.type == option.type }
            if (newOption != null && newOption.type == OptionType.MelvaVel) {
                // The stored number changes only when both the component and the value are Int.
                val component = newOption.component as? OptionComponent<Int>
                val intValue = value as? Int
                if (intValue != null && component != null) {
                    component.value = intValue
                }
                newOption.isOn = (intValue ?: 0) > 0
            }
        }
        updateViewState(options = UiState.Update(options))
        requestEstimate()
    }

    /**
     * Starts offer choice with Origin.Subscribe for the selected offer, its product type name and
     * mobile flag, and reports through callBack.
     */
    override fun setSuccessCallback(callBack: ResultCallback<OnboardingPresenter.OnboardingAction>) {
        estimator.chooseOffer(
            Origin.Subscribe,
            viewState.selectedOffer,
            viewState.viewData.productType.name,
            false,
            viewState.mobileIsSelected,
            callBack)
    }

    /**
     * Same call as setSuccessCallback but with Origin.SaveQuote.
     */
    override fun setFailureCallback(callBack: ResultCallback<OnboardingPresenter.OnboardingAction>) {
        estimator.chooseOffer(
            Origin.SaveQuote,
            viewState.selectedOffer,
            viewState.viewData.productType.name,
            false,
            viewState.mobileIsSelected,
            callBack)
    }

    /**
     * Changing the selected offer requests no estimate; a status of Loading is kept, so a running
     * estimate still shows as loading.
     */
    override fun selectOffer(selectOfferId: String) {
        updateViewState(
            state = UiState.Update(
                if ((viewState.state == OfferViewState.ViewStatus.Loading))
                    OfferViewState.ViewStatus.Loading
                else
                    OfferViewState.ViewStatus.Update),
            selectedOffer = UiState.Update(selectOfferId))
    }

    override fun onBack() {
        throw IllegalStateException("No more supported by the old offer page")
    }

    /**
     * Does nothing when no driver has this hash. A TalsaBexDomain with no price for the
     * selected offer gets null prices. Any other domain gets 0.0 for both.
     */
    override fun selectOfferById(id: Int) {
        // Drivers are found by hash; the method returns early when none matches.
        val drabeBex: OfferDrabeBex =
            viewState.viewData.bodyViewData.drabeBexSection.additionalDriversList.find { driver: OfferDrabeBex -> driver.hash == id }
                ?: return
        val domain: OfferText = drabeBex.domain
        var prices: TalsaBexPrice
        if (domain is TalsaBexDomain) {
            // The price entry whose optionId equals the selected offer is used: with entries for
            // "A" and "B" and "B" selected, B's monthly and yearly go into the context.
            prices = domain.prices.find { price: TalsaBexPrice -> price.optionId == viewState.selectedOffer }
                ?: TalsaBexPrice(viewState.selectedOffer, null, null)
        } else {
            prices = TalsaBexPrice(viewState.selectedOffer, 0.0, 0.0)
        }
        // The context carries the driver's domain, hash and inclusion flag together with the
        // chosen monthly and yearly prices.
        val context = DrabeBexDetailsFactoryContext(
            drabeBex.domain,
            drabeBex.hash,
            drabeBex.isIncluded,
            true,
            prices.monthly,
            prices.yearly)
        // Passes this presenter along with the context.
        navigation?.showDrabeBexForOffer(context, this)
    }

    /**
     * Null when the repository has no coroutineScope.
     */
    override val offerId: String?
        get() = repository.coroutineScope?.number

    override fun observe(owner: LifecycleOwner, observer: Observer<in OfferViewState>) {
        // Sets the current state directly before observing, so a new observer gets the latest
        // state even if a posted value is still pending; LiveData requires setValue and observe on
        // the main thread.
        if (viewStateLiveData.value != viewState) {
            viewStateLiveData.setValue(viewState)
        }
        viewStateLiveData.observe(owner, observer)
    }

    override fun unobserve(owner: LifecycleOwner) {
        // Removes every observer registered for this owner.
        viewStateLiveData.removeObservers(owner)
    }

    override fun setFeatureEnabled(id: Int, enable: Boolean) {
        // A new list that holds the same driver objects, so changing isIncluded below changes the
        // current state's drivers too.
        val drivers: MutableList<OfferDrabeBex> =
            viewState.viewData.bodyViewData.drabeBexSection.additionalDriversList.toMutableList()
        val driver: OfferDrabeBex =
            drivers.find { state: OfferDrabeBex -> state.hash == id } ?: return
        if (enable) {
            val includedDrivers: List<OfferDrabeBex> =
                drivers.filter(OfferDrabeBex::isIncluded)
            // Counts the already-included drivers of the same domain kind; a non-null result from
            // DriverExclusionFactory or AccompaniedDriversMapper means the driver is not included
            // and showDrabeBex is shown instead.
            var errorMessages =
                if (driver.domain is TalsaBexDomain) DriverExclusionFactory.create(
                    includedDrivers.map(OfferDrabeBex::domain).filterIsInstance<TalsaBexDomain>().size,
                    true)
                else AccompaniedDriversMapper.createAccompaniedDrivers(
                    includedDrivers.map(OfferDrabeBex::domain).filterIsInstance<ObvaNixModel>().size,
                    true)
            if (errorMessages != null) {
                navigation?.showDrabeBex(driver.domain)
            } else {
                // An ObvaNixModel driver is refused with showError when hasOtherDrivers is false;
                // only the other path includes it and requests an estimate.
                if (driver.domain is ObvaNixModel && !hasOtherDrivers(drivers)) {
                    navigation?.showError()
                } else {
                    driver.isIncluded = enable
                    requestEstimate()
                }
            }
        } else {
            // When hasOtherDrivers is false after switching a driver off, every ObvaNixModel
            // driver is switched off as well.
            driver.isIncluded = enable
            if (!hasOtherDrivers(drivers)) {
                val accompaniedDrivers: List<OfferDrabeBex> =
                    drivers.filter { entry: OfferDrabeBex -> entry.domain is ObvaNixModel }
                accompaniedDrivers.forEach { entry: OfferDrabeBex ->
                    entry.isIncluded = false
                }
            }
            requestEstimate()
        }
        // Published even when enabling was refused; the snapshot emitted earlier by
        // requestEstimate still holds the previous list, but its entries are the same changed
        // objects.
        updateViewState(additionalDrivers = UiState.Update(drivers))
    }

    private fun hasOtherDrivers(drivers: List<OfferDrabeBex>): Boolean {
        return false
    }

    override fun setMobile(mobile: Boolean) {
        updateViewState(
            state = UiState.Update(
                if ((viewState.state == OfferViewState.ViewStatus.Loading))
                    OfferViewState.ViewStatus.Loading
                else
                    OfferViewState.ViewStatus.Update),
            mobileIsSelected = UiState.Update(mobile))
    }

    /**
     * The removed driver is handed back through repository.addDriver, and an estimate runs only if
     * a removed driver was included: removing an excluded driver with no included ObvaNixModel
     * entries requests nothing.
     */
    override fun removeItem(id: Int) {
        val drivers: MutableList<OfferDrabeBex> =
            viewState.viewData.bodyViewData.drabeBexSection.additionalDriversList.toMutableList()
        val driver: OfferDrabeBex =
            drivers.find { entry: OfferDrabeBex -> entry.hash == id } ?: return
        drivers.remove(driver)
        repository.addDriver(driver.domain)
        var isChanged = driver.isIncluded
        if (!hasOtherDrivers(drivers)) {
            val accompaniedDrivers: List<OfferDrabeBex> =
                drivers.filter { entry: OfferDrabeBex -> entry.domain is ObvaNixModel }
            // Removes the ObvaNixModel entries found above and passes each one to
            // repository.addDriver.
            drivers.removeAll { accompaniedDrivers.contains(it) }
            accompaniedDrivers.forEach { entry -> repository.addDriver(entry.domain) }
            isChanged = isChanged or accompaniedDrivers.any { entry -> entry.isIncluded }
        }
        updateViewState(additionalDrivers = UiState.Update(drivers))
        if (isChanged) {
            requestEstimate()
        }
    }

    /**
     * Replaces the whole viewData with the repository's build for this context and driver, without
     * requesting an estimate.
     */
    override fun presentOffer(offerContext: OfferContext, driver: OfferText) {
        val state: OfferViewData = repository.buildOffer(offerContext, driver)
        updateViewState(viewData = UiState.Update(state))
    }

    /**
     * Updates the view state.
     *
     * @param state the offer view status
     * @param selectedOffer the selected offer
     * @param mobileIsSelected the mobile is selected
     * @param options the new options
     * @param offerVariabilities the new variabilities
     * @param additionalDrivers the new additional drivers
     * @param viewData the new offer state
     */
    @Synchronized
    private fun updateViewState(
        state: UiState<OfferViewState.ViewStatus> = UiState.Initial(),
        selectedOffer: UiState<String> = UiState.Initial(),
        mobileIsSelected:
            UiState<Boolean> = UiState.Initial(),
        options: UiState<List<OfferOptionSection>> = UiState.Initial(),
        offerVariabilities: UiState<List<OfferVariability>> = UiState.Initial(),
        additionalDrivers: UiState<List<OfferDrabeBex>> = UiState.Initial(),
        viewData: UiState<OfferViewData> = UiState.Initial()
    ) {
        // A new state whose untouched fields keep their current values; each parameter then acts
        // on one field.
        val newState: OfferViewState = viewState.copy(viewData = viewState.viewData.copy())
        // For each field, Initial leaves it as it is, Update sets the given data, and Cleared
        // restores it: status to Setup, the others to the values from repository driverConfig or
        // offerState.
        if (state is UiState.Update) {
            newState.state = state.data
        } else if (state is UiState.Cleared) {
            newState.state = OfferViewState.ViewStatus.Setup
        }
        if (selectedOffer is UiState.Update) {
            newState.selectedOffer = selectedOffer.data
        } else if (selectedOffer is UiState.Cleared) {
            newState.selectedOffer = repository.driverConfig.selectedOffer
        }
        if (mobileIsSelected is UiState.Update) {
            newState.mobileIsSelected = mobileIsSelected.data
        } else if (mobileIsSelected is UiState.Cleared) {
            newState.mobileIsSelected = repository.driverConfig.mobileIsSelected
        }
        if (options is UiState.Update) {
            newState.viewData.bodyViewData.options = options.data
        } else if (options is UiState.Cleared) {
            newState.viewData.bodyViewData.options = repository.offerState.bodyViewData.options
        }
        if (offerVariabilities is UiState.Update) {
            newState.viewData.bodyViewData.offerVariabilities = offerVariabilities.data
        } else if (offerVariabilities is UiState.Cleared) {
            newState.viewData.bodyViewData.offerVariabilities =
                repository.offerState.bodyViewData.offerVariabilities
        }
        if (additionalDrivers is UiState.Update) {
            newState.viewData
                .bodyViewData
                .drabeBexSection
                .additionalDriversList = additionalDrivers.data.toMutableList()
        } else if (additionalDrivers is UiState.Cleared) {
            newState.viewData
                .bodyViewData
                .drabeBexSection
                .additionalDriversList = (repository.offerState.bodyViewData.drabeBexSection.additionalDriversList)
        }
        // viewData is applied last, so if a call passes both viewData and options, the new
        // viewData replaces the options just set.
        if (viewData is UiState.Update) {
            newState.viewData = viewData.data
        } else if (viewData is UiState.Cleared) {
            newState.viewData = repository.offerState
        }
        // The method is synchronized, so updates from the main thread and from io threads do not
        // lose each other's read-copy-write.
        setViewState(newState)
    }

    /**
     * Updates the edition.
     *
     * @param variabilities the variabilities to apply
     */
    private fun updateEdition(variabilities: List<OfferVariabilityEditable>) {
        // This list is changed in place through selectedValue and then passed back as the Update
        // below.
        val actual: List<OfferVariability> = viewState.viewData.bodyViewData.offerVariabilities
        val selectedOffer: OfferVariability? =
            actual.find { variability: OfferVariability -> variability.code == viewState.selectedOffer }
        // Each edit goes to the first deductible or coverage of the selected offer whose type
        // isSameType matches; edits with no match, or with no selected offer, change nothing.
        variabilities.forEach { variability: OfferVariabilityEditable ->
            selectedOffer
                ?.getDeductiblesAndCoverages()
                ?.find { it.type.isSameType(variability.type) }
                ?.selectedValue = variability.value
        }
        updateViewState(
            UiState.Update(OfferViewState.ViewStatus.Update),
            offerVariabilities = UiState.Update(actual))
        requestEstimate()
    }

    /**
     * Turning on keeps a stored count of at least 1 (0 becomes 1, 4 stays 4), and turning off
     * stores 0; when the component is not an Int component, only isOn changes.
     */
    private fun applyOptionState(isOn: Boolean, newOption: OfferOption) {
        newOption.isOn = isOn
        val component = newOption.component as? OptionComponent<Int>
        val number: Int = component?.value ?: 0
        val value = if (isOn) number.coerceAtLeast(1) else 0
        component?.value = value
    }

    private fun applySimpleOptionState(isOn: Boolean, newOption: OfferOption) {
        newOption.isOn = isOn
    }

    /**
     * Returns the first variability whose code equals the selected offer, or null when none does.
     */
    private fun findSelectedOffer(): OfferVariability? {
        return viewState
            .viewData
            .bodyViewData
            .offerVariabilities
            .firstOrNull { variability: OfferVariability -> variability.code == viewState.selectedOffer }
    }

    companion object {

        /** logging tag. */
        private val TAG: String = OfferEditionPresenter::class.java.simpleName

        /** Max retry for repository's. */
        private const val MAX_RETRIES = 2L
    }
}
