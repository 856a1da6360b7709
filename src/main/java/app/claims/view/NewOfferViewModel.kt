/*
 * Holds the offer screen's state in a StateFlow built from the offer context, the selected offer
 * id, the payment frequency and a list of accompanying drivers. User actions do one of three
 * things: update that state directly, navigate through the OfferNavigator, or change the local
 * offer context and call requestNewEstimate. requestNewEstimate pushes a trigger into an unbounded
 * channel. Each trigger first marks prices as pending and cancels any running fetch; after a 500
 * ms debounce, a new local context is fetched on the IO dispatcher and the view data is rebuilt
 * from the result. Quote submission goes through an OnboardingPresenter, whose callbacks toggle
 * the loading, dialog and error fields.
 */
package app.claims.view

import io.reactivex.rxjava3.disposables.CompositeDisposable
import accompanist.AccompanistChecker
import app.common.viewmodel.LifecycleAwareBase
import app.driver.domain.TalsaBexDomain
import app.driver.domain.TalsaBexDomainPrice as TalsaBexPrice
import app.guaranty.NewOfferGuarantyDescriptionViewData as GuarantyDescriptionViewData
import app.guaranty.GuarantyOfferBuilder
import app.guaranty.OfferScreenMapper
import app.insurance3.Coverage
import app.loading.ResultCallback
import app.loading.trace.AppLoadingTrace
import app.logging.Logger
import app.monitor.GlobalMonitor
import app.offer.driver.OfferDrabeBexDetailsFactoryContext as DrabeBexDetailsFactoryContext
import app.offer5.NewOfferLocalContext
import app.offer.lowmileage.LowMileageVelroNia
import app.offer6.OfferNavigator
import app.offers.contract.OfferScreenContract
import app.offers.labels.OfferText
import app.onboarding3.OnboardingPresenter
import app.quote.driver.DrabeBexQuoteContext
import coroutines.CoroutineContextProvider
import driver4.ObvaNixModel
import exclusions.SraGroupMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import newoffer.AnnualMileageBand
import newoffer.DisplayDialog
import newoffer.InformationLink
import newoffer.NewOfferBodyState
import newoffer.NewOfferBodyVariability
import newoffer.NewOfferPageViewState
import newoffer.OfferDriver
import newoffer.PaymentFrequency
import newoffer.products.NewOfferHouseRepository as HousingOfferRepository
import newoffer.products.NewPrilaTroRepository
import offer.context.OfferContext
import onboarding.OnboardingCallback
import onboarding2.OnboardingPresenter as QuoteRequest
import ui.offer2.OfferDeclarationCarContext
import app.userkey.UserKeyHolder

internal class NewOfferViewModel(
    private val userMode: UserKeyHolder,
    private val navigation: OfferNavigator,
    val repository: OfferScreenContract,
    val mapper: OfferScreenMapper,
    val stateMapper: GuarantyOfferBuilder,
    val monitor: GlobalMonitor,
    val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
) : LifecycleAwareBase(), ClaimsView, OnboardingCallback {
    /**
     * Tracks the fetch started by the debounced stage. It is set to null when that fetch ends or
     * when a new trigger arrives, so at most one fetch is tracked at a time.
     */
    private var requestJob: Deferred<Result<NewOfferLocalContext>>? = null
    /**
     * True from the moment a trigger is received until the fetch succeeds or fails. Actions that
     * rebuild the screen in between pass it to buildOfferScreen.
     */
    private var isRefreshing = false

    /**
     * Becomes true on the first applyChange call and never resets. After that, mileage changes
     * keep the current bottom sheet.
     */
    private var hasSetChildCount = false

    /**
     * Local offer context. The setters below mutate it in place, and it is replaced by a fetched
     * context or by repository.getOfferContext().
     */
    private var offer = repository.getOfferContext()

    /**
     * Wrapped in lazy because viewState reads offerId and isMonthly, which are declared further
     * down. Creating the flow here during construction would read them before they are set.
     */
    private val lazyState: Lazy<MutableStateFlow<NewOfferPageViewState>> = lazy { MutableStateFlow(viewState) }

    private val stateFlow: MutableStateFlow<NewOfferPageViewState> by lazyState

    /**
     * Sends the choices made in confirmEmail and updateEmailConsent. It is given the same
     * repository and navigator, plus the disposables inherited from LifecycleAwareBase.
     */
    private val loader: OnboardingPresenter = OnboardingPresenter(
        repository = repository,
        userMode = userMode,
        disposables = disposables,
        navigation = navigation,
    )

    /**
     * Uses a SupervisorJob, so a failing child does not cancel the channel collector launched in
     * init. requestNewEstimate swaps in a new scope if this one's job is no longer active.
     */
    private var scope2: CoroutineScope = CoroutineScope(coroutineDispatchers.main + SupervisorJob())
    /**
     * Each element is only a trigger; the request data is read from the fields when the debounced
     * stage runs. Because the channel is unlimited, send never has to wait.
     */
    private val driverChannel = Channel<Unit>(Channel.UNLIMITED)

    /**
     * Starts at the mapper's default offer, or else the first offer in the context. first() throws
     * if neither exists. removeItem(String) changes it later.
     */
    private var offerId = mapper.getDefaultOffer() ?: offer.offers.first()

    private var isMonthly = true

    /**
     * Shared by the screen rebuilds and the fetch. The debounced stage copies it before the IO
     * call, so later edits do not alter a request already in flight.
     */
    private val accompanyingDrivers = mutableListOf<OfferText>()

    /**
     * Recomputed on every read. It only supplies the initial value of stateFlow.
     */
    private val viewState: NewOfferPageViewState
        get() {
            val viewData = mapper.buildSimpleOfferScreen(offerId, isMonthlyLevy = isMonthly)
            return NewOfferPageViewState(
                viewData = viewData,
                trackingState = stateMapper.buildSelectedOffer(offerId,viewData.lowMileageDriverViewData?.selected),
            )
        }

    companion object {
        val TAG = NewOfferViewModel::class.java.simpleName
    }

    /**
     * Only a NewPrilaTroRepository can build the declaration; any other repository yields null. A
     * null result makes reset return without navigating and makes hasQualifiedAccompanist return
     * false.
     */
    private fun id(accompaniedDrivers: List<OfferText>? = null): OfferDeclarationCarContext? {
        return when (repository) {
            is NewPrilaTroRepository -> repository.buildOfferDetails(
                offerId,
                false,
                additionalDrivers = accompaniedDrivers,
            )
            else -> null
        }
    }

    /**
     * Sent as productType with quote submissions. It is empty for any other repository type.
     */
    private fun productLabel(): String {
        return when (repository) {
            is NewPrilaTroRepository -> "Car"
            is HousingOfferRepository -> "Housing"
            else -> ""
        }
    }

    /**
     * A null isStudent counts as false. It reads the repository's current context, not the local
     * offer field.
     */
    private fun isReturningUser(): Boolean = repository.getOfferContext().isStudent == true

    /**
     * Exposes the flow read-only. The first read creates it from viewState.
     */
    override val state: StateFlow<NewOfferPageViewState> get() = stateFlow

    /**
     * Must stay after scope2 and driverChannel, which the collector uses as soon as it is
     * launched. stateFlow is not touched until the first trigger arrives.
     */
    init {
        setupRequestEstimate()
    }

    /**
     * Two stages surround the debounce. Example: three triggers 200 ms apart each cancel the
     * pending fetch and redraw with pending prices at once, but only one fetch starts, 500 ms
     * after the last trigger.
     */
    private fun setupRequestEstimate() {
        driverChannel
            .receiveAsFlow()
            .onEach {
                Logger.logDebug(TAG, "Call of a new request estimate")
                try {
                    // Cancelling the previous Deferred stops a fetch that would otherwise
                    // overwrite offer with a result built from older inputs. Any exception from
                    // the cancel is ignored.
                    requestJob?.cancel()
                    requestJob = null
                } catch (_: Exception) {}
                isRefreshing = true
                // isRequestingPrice = true makes the screen show prices as pending while the
                // debounce waits.
                stateFlow.update { it.copy(viewData = mapper.buildOfferScreen(offer, offerId, isMonthlyLevy = isMonthly, additionalDrivers = accompanyingDrivers, isRequestingPrice = true)) }
            }.debounce(500L)
            .onEach {
                Logger.logDebug(TAG, "Repository call of a new request estimate")
                // Snapshots the drivers, the context and the offer id, so the IO call uses the
                // values as they stood when the debounce fired.
                val drivers = accompanyingDrivers.toList()
                val currentOffer = offer
                val currentOfferId = offerId
                // withContext returns only after its async child finishes, so this stage handles
                // one fetch at a time. Meanwhile the stage before debounce keeps receiving
                // triggers and can cancel requestJob. The result handlers run on main; only the
                // repository call moves to IO.
                withContext(coroutineDispatchers.main) {
                    requestJob = async {
                        withContext(coroutineDispatchers.io) {
                            repository.fetchLocalOfferContext(currentOffer, currentOfferId, additionalDrivers = drivers)
                        }.apply {
                            // The fetched context becomes offer, and only viewData and
                            // trackingState are replaced. The copy keeps the current dialog, sheet
                            // and error flags.
                            onSuccess {
                                Logger.logDebug(TAG, "Repository call has a success response !")
                                isRefreshing = false
                                offer = it
                                val viewData = mapper.buildSimpleOfferScreen(offerId, isMonthlyLevy = isMonthly)
                                stateFlow.update {
                                    it.copy(
                                        viewData = viewData,
                                        trackingState = stateMapper.buildSelectedOffer(
                                            offerId,
                                            viewData.lowMileageDriverViewData?.selected,
                                        ),
                                    )
                                }
                                requestJob = null
                            }
                            // Replaces the local offer with whatever the repository holds, then
                            // redraws from it. The error is logged, and displayError is not set.
                            onFailure {
                                Logger.logError(TAG, "Repository call has a failure response !", it)
                                isRefreshing = false
                                offer = repository.getOfferContext()
                                stateFlow.update {
                                    val viewData = mapper.buildSimpleOfferScreen(offerId, isMonthlyLevy = isMonthly)
                                    it.copy(
                                        viewData = viewData,
                                        trackingState = stateMapper.buildSelectedOffer(offerId, viewData.lowMileageDriverViewData?.selected)
                                    )
                                }
                                requestJob = null
                            }
                        }
                    }
                }
            }
            .flowOn(coroutineDispatchers.main)
            .launchIn(scope2)
    }

    /**
     * Triggers a fetch for a new estimate offer
     */
    private fun requestNewEstimate() {
        // ensureActive throws if the scope's job was cancelled. In that case a fresh IO-based
        // scope is created, so the launch below still has a live scope.
        try {
            scope2.coroutineContext.ensureActive()
        } catch (_: Exception) {
            scope2 = CoroutineScope(coroutineDispatchers.io + SupervisorJob())
        }
        // Sending from a launched coroutine keeps this method non-suspending.
        scope2.launch(coroutineDispatchers.io) {
            driverChannel.send(Unit)
        }
    }

    /**
     * Returns false when no declaration can be built. Otherwise it returns true only if
     * AccompanistChecker finds a qualified accompanist among the quote items and SraGroupMapper
     * produces no group for the quote total.
     */
    private fun hasQualifiedAccompanist(drivers: List<OfferText>): Boolean {
        val quoteContext = DrabeBexQuoteContext(
            offerDeclaration = id(accompaniedDrivers = drivers) ?: return false,
        )
        val hasAccompanist = AccompanistChecker.hasQualifiedAccompanist(
            accompanistDrivers = quoteContext.items,
        )
        val sraGroup = SraGroupMapper.createSraGroup(quoteContext.total)
        return hasAccompanist && sraGroup == null
    }

    override fun showInformationDialog() {
        stateFlow.update { it.copy(displayDialog = DisplayDialog.Dismissed) }
    }

    override fun dismiss() {
        // Navigation away is ignored while a quote submission is in progress.
        if (state.value.isLoading) return
        navigation.navigateToHome(from = this)
    }

    override fun openVehicle() {
        if (state.value.isLoading) return
        navigation.navigateToVehicle(this)
    }

    override fun reset() {
        // Returns without navigating when id() gives null.
        navigation.showDrabeBexForContract(
            id() ?: return,
            drabeBexUserCase = this,
        )
    }

    /**
     * Binds the new context to the repository, then reloads offer from it. No estimate is
     * requested; the screen is redrawn only from offerId and isMonthly.
     */
    override fun presentOffer(
        offerContext: OfferContext,
        driver: OfferText,
    ) {
        repository.bindOfferContext(offerContext)
        accompanyingDrivers.add(driver)
        offer = repository.getOfferContext()
        val viewData = mapper.buildSimpleOfferScreen(offerId, isMonthlyLevy = isMonthly)
        stateFlow.update {
            it.copy(
                viewData = viewData,
                trackingState = stateMapper.buildSelectedOffer(
                    offerId,
                    viewData.lowMileageDriverViewData?.selected,
                )
            )
        }
    }

    /**
     * Drivers are matched by hashCode, so id must be the hashCode of the same entry. An unknown id
     * returns early without requesting an estimate; otherwise every entry with that hash is
     * removed.
     */
    override fun removeItem(id: Int) {
        accompanyingDrivers.find { it.hashCode() == id } ?: return
        accompanyingDrivers.removeIf { it.hashCode() == id }

        // Without a qualified accompanist left, every ObvaNixModel is dropped too.
        // Accompanied drivers are only kept while one qualifies.
        if (!hasQualifiedAccompanist(accompanyingDrivers)) {
            val accompaniedDrivers = accompanyingDrivers.filterIsInstance<ObvaNixModel>()
            accompanyingDrivers.removeAll { accompaniedDrivers.contains(it) }
        }
        requestNewEstimate()
    }

    override fun addDriver(driver: OfferDriver) {
        // Goes through removeItem with the domain's hashCode. A matching entry is removed and an
        // estimate requested; with no match, nothing happens.
        val id = driver.domain.hashCode()
        removeItem(id)
    }

    override fun setAdditionalDriversEnabled(enable: Boolean) {
        // Mutates the local context in place and redraws with the current isRefreshing.
        offer.isAdditionalDriversEnabled = enable
        val viewData = mapper.buildOfferScreen(
            localOfferContext = offer,
            selectedOffer = offerId,
            isMonthlyLevy = isMonthly,
            additionalDrivers = accompanyingDrivers,
            isRefreshing,
        )
        stateFlow.update { it.copy(viewData = viewData, trackingState = stateMapper.buildSelectedOffer(offerId,viewData.lowMileageDriverViewData?.selected)) }
        // A new estimate is requested only when at least one accompanying driver is listed.
        if (accompanyingDrivers.isNotEmpty()) {
            requestNewEstimate()
        }
    }

    override fun addLevy(levy: PaymentFrequency) {
        // Any frequency other than Monthly sets isMonthly to false. Only the view data is rebuilt;
        // no estimate is requested and trackingState is kept.
        isMonthly = levy == PaymentFrequency.Monthly
        stateFlow.update {
            it.copy(
                viewData = mapper.buildOfferScreen(
                    offer,
                    offerId,
                    isMonthlyLevy = isMonthly,
                    additionalDrivers = accompanyingDrivers,
                    isRefreshing
                ),
            )
        }
    }

    override fun onDone() {
        navigation.navigateToSummary(this)
    }

    override fun setFeatureEnabled(
        id: Int,
        enable: Boolean,
    ) = Unit

    override fun setChildrenCount(numberOfChildren: Int) {
        // Example: 7 becomes 5 and -2 becomes 0. If the clamped value equals the current count,
        // nothing changes and no fetch is made.
        val numberOfChildrenInRange = numberOfChildren.coerceIn(0, 5)
        if (offer.numberOfChildren != numberOfChildrenInRange) {
            offer.numberOfChildren = numberOfChildren.coerceIn(0, 5)
            requestNewEstimate()
        }
    }

    override fun removeVariability(variability: NewOfferBodyVariability) {
        // Opens the variability sheet for the given item. The sub-variability variant below does
        // the same with both levels.
        stateFlow.update { it.copy(bottomSheetViewState = NewOfferBodyState.Variability(data = variability)) }
    }

    override fun removeSubVariability(
        variability: NewOfferBodyVariability,
        subVariability: NewOfferBodyVariability,
    ) {
        stateFlow.update { it.copy(bottomSheetViewState = NewOfferBodyState.SubVariability(main = variability, sub = subVariability)) }
    }

    override fun removeDriver(driver: OfferDriver) {
        val domain = driver.domain
        // Example: a TalsaBexDomain with no price for offerId gives null monthly and yearly. Any
        // other domain gives 0.0 for both.
        val price = if (domain is TalsaBexDomain) {
            domain.prices.find { it.optionId == offerId } ?: TalsaBexPrice(offerId, monthly = null, yearly = null)
        } else {
            TalsaBexPrice(offerId, monthly = 0.0, yearly = 0.0)
        }
        val details = DrabeBexDetailsFactoryContext(domain, domain.hashCode(), isIncluded = true, canEditActivation = false, price.monthly, price.yearly)
        navigation.showDrabeBexForOffer(details, drabeBexUserCase = this)
    }

    override fun refresh() {
        navigation.navigateToPayment(this)
    }

    override fun dismissDialog() {
        navigation.navigateToDriver(this)
    }

    override fun selectSubVariability(
        variability: NewOfferBodyVariability,
        subVariability: NewOfferBodyVariability,
    ) {
        // The help dialog opens only when the sub-variability has help text; otherwise the call
        // does nothing.
        subVariability.help?.let { help ->
            stateFlow.update { it.copy(displayDialog = DisplayDialog.VariabilityHelp(help)) }
        }
    }

    override fun render(viewData: GuarantyDescriptionViewData) {
        stateFlow.update { it.copy(bottomSheetViewState = NewOfferBodyState.GuarantyDetails(data = viewData)) }
    }

    override fun selectVariability(variability: NewOfferBodyVariability) {
        variability.help?.let { help ->
            stateFlow.update { it.copy(displayDialog = DisplayDialog.VariabilityHelp(help)) }
        }
    }

    override fun next() {
        stateFlow.update { it.copy(bottomSheetViewState = NewOfferBodyState.Unavailable) }
    }

    override fun showDialog(displayDialog: DisplayDialog) {
        // Confirmed opens the vehicle screen. Pending opens the quote only if the repository
        // returns a navigator. Every other dialog is ignored.
        when (displayDialog) {
            is DisplayDialog.Confirmed -> navigation.navigateToVehicle(this)
            is DisplayDialog.Pending -> this.repository.getNavigator()?.let { navigation.showQuote(it) }
            else -> Unit
        }
    }

    override fun updateSubVariability(
        variability: NewOfferBodyVariability,
        subVariability: NewOfferBodyVariability,
        newValue: Any,
    ) {
        // Closes the sheet first. The search then looks only at the selected offer's variabilities
        // and takes the first coverage of the matching type.
        stateFlow.update { it.copy(bottomSheetViewState = null) }
        offer.variabilities
            .filter { it.code == offerId }.map { it.getDeductiblesAndCoverages() }.flatten()
            .find { it.type == variability.type }?.subVariability.takeIf {
                // The value is stored only if that coverage has a sub-variability of the same
                // type. An estimate is requested either way.
                it?.type == subVariability.type
            }?.selectedValue = newValue
        requestNewEstimate()
    }

    override fun updateVariability(
        variability: NewOfferBodyVariability,
        newValue: Any,
    ) {
        stateFlow.update { it.copy(bottomSheetViewState = null) }
        val offers = offer.variabilities
        when {
            // A deductible change applies to every matching entry across all offers. Any other
            // type changes only the first match in the selected offer.
            variability.type is Coverage.Deductible -> offers.map { it.getDeductiblesAndCoverages() }.flatten().filter { it.type == variability.type }.forEach { it.selectedValue = newValue }
            else -> offers.filter { it.code == offerId }.map { it.getDeductiblesAndCoverages() }.flatten().find { it.type == variability.type }?.selectedValue = newValue
        }
        requestNewEstimate()
    }

    override fun removeItem(id: String) {
        // Switches the selected offer and redraws from the current local context without fetching.
        offerId = id
        val viewData = mapper.buildOfferScreen(offer, offerId, isMonthlyLevy = isMonthly, additionalDrivers = accompanyingDrivers, isRefreshing)
        stateFlow.update { it.copy(viewData = viewData, trackingState = stateMapper.buildSelectedOffer(offerId,viewData.lowMileageDriverViewData?.selected)) }
    }

    override fun clearData() {
        // Clears the error flag set by a failed quote submission.
        stateFlow.update { it.copy(displayError = false) }
    }

    override fun goBack() {
        navigation.navigateToOfferDetail(
            offerDetailContext = repository.getPriceState(mobileIsSelected = false),
            selectedOffer = offerId,
            from = this,
        )
    }

    override fun validate() {
        // Closes whichever dialog is shown.
        stateFlow.update { it.copy(displayDialog = null) }
    }

    override fun openLink(link: InformationLink) {
        // Opens the linked document, labelled with the link type's resource id.
        navigation.showDocument(link.document, link.type.labelResId, from = this)
    }

    override fun confirmEmail(sendEmail: Boolean?) {
        // sendEmail is forwarded only when isReturningUser is true; otherwise it is sent as null.
        val isReturningUser: Boolean = this.isReturningUser()
        loader.submitChoice(
            origin = QuoteRequest.Origin.Subscribe,
            selectedOffer = offerId,
            sendEmail = if (isReturningUser) sendEmail else null,
            productType = productLabel(),
            isStudent = isReturningUser,
            mobileIsSelected = false,
            callBack = object : ResultCallback<OnboardingPresenter.OnboardingResult> {
                override fun onLoadingStateChanged(loadingState: ResultCallback.LoadingState) {
                    // Begin starts the quote-creation trace and sets isLoading. Any other loading
                    // state clears isLoading.
                    if (loadingState == ResultCallback.LoadingState.Begin) {
                        monitor.onItemAdded(AppLoadingTrace.QuoteCreationTrace)
                    }
                    stateFlow.update {
                        it.copy(isLoading = loadingState == ResultCallback.LoadingState.Begin)
                    }
                }

                override fun onResult(result: Result<OnboardingPresenter.OnboardingResult>) {
                    // On success, the trace is removed and the Pending dialog is shown. On
                    // failure, displayError is set.
                    if (result.isSuccess) {
                        monitor.onItemRemoved(AppLoadingTrace.QuoteCreationTrace)
                        stateFlow.update { it.copy(displayDialog = DisplayDialog.Pending) }
                    }
                    if (result.exceptionOrNull() != null) {
                        stateFlow.update { it.copy(displayError = true) }
                    }
                }
            },
        )
    }

    override fun updateEmailConsent(sendEmail: Boolean?) {
        val isReturningUser: Boolean = this.isReturningUser()
        // Same flow as confirmEmail, but with the SaveQuote origin and no trace. Success shows the
        // Confirmed dialog, which showDialog turns into vehicle navigation.
        loader.submitChoice(
            origin = QuoteRequest.Origin.SaveQuote,
            selectedOffer = offerId,
            sendEmail = if (isReturningUser) sendEmail else null,
            productType = productLabel(),
            isStudent = isReturningUser,
            mobileIsSelected = false,
            callBack = object : ResultCallback<OnboardingPresenter.OnboardingResult> {
                override fun onLoadingStateChanged(loadingState: ResultCallback.LoadingState) {
                    stateFlow.update { it.copy(isLoading = loadingState == ResultCallback.LoadingState.Begin) }
                }

                override fun onResult(result: Result<OnboardingPresenter.OnboardingResult>) {
                    if (result.isSuccess) {
                        stateFlow.update { it.copy(displayDialog = DisplayDialog.Confirmed) }
                    }
                    if (result.exceptionOrNull() != null) {
                        stateFlow.update { it.copy(displayError = true) }
                    }
                }
            },
        )
    }

    override fun showLoading() {
        // Closes the bottom sheet.
        stateFlow.update { it.copy(bottomSheetViewState = null) }
    }

    override fun applyChange(value: AnnualMileageBand) {
        // Maps the UI band onto the matching LowMileageVelroNia limit, one for one.
        val mileage = when (value) {
            AnnualMileageBand.LessThan5000 -> LowMileageVelroNia.MaxAnnualKilometers.LessThan5000
            AnnualMileageBand.LessThan8000 -> LowMileageVelroNia.MaxAnnualKilometers.LessThan8000
            AnnualMileageBand.GreaterThan8000 -> LowMileageVelroNia.MaxAnnualKilometers.GreaterThan8000
        }
        // Stored only when the local context has a low-mileage entry for the selected offer.
        offer.lowMileageDriver[offerId]?.maxAnnualKilometers = mileage

        // && binds tighter than ||, so this reads as "not a low band" or hasSetChildCount.
        // Example: the first pick of LessThan5000 gives false and sets NotApplicable; any later
        // pick gives true and keeps the sheet.
        val shouldHideBottomSheet = mileage != LowMileageVelroNia.MaxAnnualKilometers.LessThan5000 &&
                mileage != LowMileageVelroNia.MaxAnnualKilometers.LessThan8000 ||
                hasSetChildCount

        // Set after the check, so the first call still sees false.
        hasSetChildCount = true

        // The low mileage sheet is only shown the first time a low band is picked
        val bottomSheetViewState = if (shouldHideBottomSheet) stateFlow.value.bottomSheetViewState else NewOfferBodyState.NotApplicable

        // trackingState is built from the picked band directly, not from rebuilt view data. The
        // estimate below refreshes prices afterwards.
        stateFlow.update {
            it.copy(
                trackingState = stateMapper.buildSelectedOffer(offerId, value),
                bottomSheetViewState = bottomSheetViewState,
            )
        }
        requestNewEstimate()
    }
}
