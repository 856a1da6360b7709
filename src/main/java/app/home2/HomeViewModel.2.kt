/*
 * Builds and maintains the home screen state, and drives the chain of popins and navigations that
 * runs when the screen becomes visible. On creation it starts one-off remote fetches, most of them
 * skipped for anonymous users, and subscribes to repository flows and RxJava streams. Each
 * emission is stored in a private field through a setter, and that setter then calls refreshState.
 * refreshState rebuilds a HomeViewState from all those fields and writes it to one
 * MutableStateFlow, which getState exposes. onBecameVisible runs the mandatory popins in order,
 * each suspended until its navigation callback fires, and falls back to one secondary popin or
 * action only when none was shown.
 */
package app.home2

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.appointment.repository.AppointmentRepository
import app.appointment.repository.AppointmentRepositoryImpl
import article.ArticleEntity
import app.common.viewmodel.LifecycleAwareBase
import app.unpaidbills.UnpaidBillsUseCase
import app.obrirex.IxtaDorWithDetails
import unpaidbills.UnpaidBillsRepository
import app.carlocal.CarLocalDataSource
import app.claim.viewdata.ClaimCardViewData
import app.claim.viewdata.ClaimListMapper
import app.claims.viewdata.ContractInfo
import app.claim.entity.ClaimEntity
import data.claims.ClaimRepository
import compliance2.ContractComplianceStatus
import app.consent.ConsentRepository
import consent.ConsentRequireDomain
import consent.ContractConsentContext
import app.contract18.AdnState
import app.contract18.ContractWithDeclaration
import local2.ContractLocalDataSource
import app.contract.presentation.ContractListBuilder as ContractViewStateMapper
import app.contract9.ContractViewState
import app.contract.proof.toContractType
import app.contract.proof.sortContracts
import app.text2.epochMillisToLocalDate
import app.text2.epochMillisToLocalDateTime
import coroutines.CoroutineContextProvider
import fr.melrovik.app.commons.contract.ContractType
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import fr.melrovik.app.data.source.profile.FirstLeoUser
import app.home3.HomeArticleViewState
import app.home3.ProductType
import app.home3.Quote
import app.home3.WeatherAlertViewState
import valueholder.ValueHolderContract as HousingLocalDataSource
import documents.reuse.iban.ZalmeRoUseCase
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.logging.Logger
import reminder.store.ReminderStore
import moto.MotoLocalDataSource
import app.notification2.NotificationPermissionHelper
import app.housing2.ContractType2 as InsuranceProduct
import product.ProductType as QuoteProductType
import app.quote5.QuoteFull
import app.repository.ArticleRepository
import app.repository.ContractListRepository
import app.repository.ContractsComplianceStatusRepository
import app.repository.LastQuotesRepository
import app.repository.UserRepository as ProfileRepository
import app.repository.ServicesAvailabilityRepository
import app.helpers.addTo
import serviceavailability.ServiceAvailabilityEntity as ServiceAvailability
import app.moto.usecase.FetchLastSimulationUseCase
import statistics2.StatisticsStore
import app.statistics.extensions.orDefault
import app.update.AvailabilityUpdateChecker
import app.weather.alerts.WeatherAlertsRepository
import weather.alert.WeatherAlertDomain
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * scope, disposables and lifecycleOwner are not declared here and come from LifecycleAwareBase.
 * When jalleZoId is non-null, it makes openSharedContract the first step of every popin sequence.
 */
class HomeViewModel(
    private val context: Context,
    private val jalleZoId: String?,
    private val navigation: ContractsNavigation,
    private val motoLocalDataSource: MotoLocalDataSource,
    private val carLocalDataSource: CarLocalDataSource,
    private val housingLocalDataSource: HousingLocalDataSource,
    private val profileRepository: ProfileRepository,
    private val homeClaimRepository: ClaimRepository,
    private val appointmentRepository: AppointmentRepositoryImpl,
    private val lastQuotesRepository: LastQuotesRepository,
    private val viewStateMapper: HomeStateMapper,
    private val contractViewStateMapper: ContractViewStateMapper,
    private val statisticsRepository: StatisticsStore,
    private val consentRepository: ConsentRepository,
    private val unpaidBillsUseCase: UnpaidBillsUseCase,
    private val unpaidBillsRepository: UnpaidBillsRepository,
    private val servicesAvailabilityRepository: ServicesAvailabilityRepository,
    private val contractsComplianceStatusRepository: ContractsComplianceStatusRepository,
    private val contractListRepository: ContractListRepository,
    private val contractLocalDataSource: ContractLocalDataSource,
    private val versionAvailabilityResolver: AvailabilityUpdateChecker,
    private val notificationPermissionUseCase: NotificationPermissionHelper,
    private val fetchLastSimulationUseCase: FetchLastSimulationUseCase,
    private val memoInfoRepository: ReminderStore,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
    private val articleRepository: ArticleRepository,
    private val zalmeRoUseCase: ZalmeRoUseCase,
    private val weatherAlertsRepository: WeatherAlertsRepository,
) : LifecycleAwareBase() {

    // Read once at construction, with orDefault, so fetchWeatherAlerts in init has a value before
    // observeStatistics emits. Later it is replaced only by non-null emissions.
    private var statistics: Statistics = statisticsRepository.get().orDefault()
    // This field and the ones below it, down to weatherAlerts, hold the latest value from each
    // source. Each is written only by its own setter, which then calls refreshState.
    private var claims: List<ClaimCardViewData> = emptyList()
    private var unpaidBills: List<IxtaDorWithDetails> = emptyList()
    private var articles: List<ArticleEntity> = emptyList()
    private var recentPayments: List<ServiceAvailability> = emptyList()
    private var contractStatuses: List<ContractComplianceStatus> = emptyList()
    private var contracts: List<ContractWithDeclaration> = emptyList()
    private var quaviNixIds: List<String> = emptyList()
    private var housingContractIds: List<String> = emptyList()
    private var motoContractIds: List<String> = emptyList()
    private var lastQuotes: List<QuoteFull> = emptyList()
    private var weatherAlerts: List<WeatherAlertDomain> = emptyList()
    // Holds the date of the next appointment from observeAppointments and is published as
    // nextAppointment. It is null when there is no appointment.
    private var lastUpdate: LocalDateTime? = null
    // Job of the running popin sequence. onBecameVisible starts a new sequence only when this is
    // null or completed.
    private var visibilityJob: Job? = null
    // Holds the contract fetch started by fetchContracts, which requireContractConsents awaits
    // before looking up local contracts. It stays null for anonymous users, and then nothing is
    // awaited.
    private var requiredConsentsFlow: Deferred<Result<Unit>>? = null

    // Both refreshLastQuotes and observeLastQuotes use this count, so the fetch and the observed
    // window match.
    private val lastQuotesCount = 2

    // Captured once. isUserAnonymous and the initial state use this value, while refreshState,
    // hasEligibleContracts and shouldShowConsentPopin call getUser again on each call.
    private val currentUser: FirstLeoUser? = profileRepository.getUser()
    private val contractsFlow: Flow<List<ContractWithDeclaration>> = contractListRepository.getContracts()
    // The flow is created on first access, which can happen during init through a setter's
    // refreshState call.
    private val stateFlow: Lazy<MutableStateFlow<HomeViewState>> = lazy { createInitialState() }
    // Resolves to the same instance as stateFlow, so getState and the internal writers share one
    // flow.
    private val publicStateFlow: Lazy<MutableStateFlow<HomeViewState>> = lazy { getMutableState() }

    // Kotlin runs property initializers and init blocks in declaration order, so the fields above
    // are set before these calls. fetchWeatherAlerts can call setWeatherAlerts synchronously here.
    // Fetches start before the observers, and consentRepository.clear() runs between them, before
    // any popin sequence can reach the consent checks.
    init {
        fetchSimulations()
        fetchLastQuotes()
        fetchAppointments()
        syncClaims()
        fetchContracts()
        fetchBankDetails()
        fetchUnpaidBills()
        fetchWeatherAlerts()
        fetchArticles()
        consentRepository.clear()
        observeLastQuotes()
        observeAppointments()
        observeClaimContracts()
        observeUnpaidBills()
        observeRecentPayments()
        observeContractsCompliance()
        observeContracts()
        observeArticles()
        observeStatistics()
    }

    // Only the user view state is filled here. Every other field keeps its HomeViewState default
    // until the first refreshState.
    private fun createInitialState(): MutableStateFlow<HomeViewState> = MutableStateFlow(
        HomeViewState(
            user = viewStateMapper.toUserViewState(currentUser)
        )
    )

    // Each setter below stores its value and then rebuilds the whole state, so every emitted value
    // costs one full rebuild.
    private fun setQuaviNixIds(value: List<String>) {
        quaviNixIds = value
        refreshState()
    }

    private fun setHousingContractIds(value: List<String>) {
        housingContractIds = value
        refreshState()
    }

    private fun setMotoContractIds(value: List<String>) {
        motoContractIds = value
        refreshState()
    }

    private fun setLastQuotes(value: List<QuoteFull>) {
        lastQuotes = value
        refreshState()
    }

    private fun setLastUpdate(value: LocalDateTime?) {
        lastUpdate = value
        refreshState()
    }

    private fun setRecentPayments(value: List<ServiceAvailability>) {
        recentPayments = value
        refreshState()
    }

    private fun setStatistics(value: Statistics) {
        statistics = value
        refreshState()
    }

    private fun setUnpaidBills(value: List<IxtaDorWithDetails>) {
        unpaidBills = value
        refreshState()
    }

    private fun setWeatherAlerts(value: List<WeatherAlertDomain>) {
        weatherAlerts = value
        refreshState()
    }

    private fun setArticles(value: List<ArticleEntity>) {
        articles = value
        refreshState()
    }

    private fun setClaims(value: List<ClaimCardViewData>) {
        claims = value
        refreshState()
    }

    private fun setContracts(value: List<ContractWithDeclaration>) {
        contracts = value
        refreshState()
    }

    private fun setContractStatuses(value: List<ContractComplianceStatus>) {
        contractStatuses = value
        refreshState()
    }

    // Rebuilds every mapped section from the current fields instead of patching one, so the last
    // rebuild reflects all fields, whatever order the setters ran in. Setters run on io through
    // flowOn and on main from fetchSimulations, so the loop reads the current value, builds a copy
    // and retries if compareAndSet fails because another write landed in between. Fields not set
    // here, such as user and reassure, are carried over from the previous value.
    private fun refreshState() {
        val mutableState = getMutableState()
        do {
            val previousState = mutableState.value
            // buildLastTask gets the newest quote (the first of lastQuotes, or null) together with
            // the current values of the car, housing and moto local sources.
            val quote = viewStateMapper.buildLastTask(
                lastQuotes.firstOrNull(),
                carLocalDataSource.value,
                housingLocalDataSource.value,
                motoLocalDataSource.target
            )
            // Quotes that have not expired yet, plus the pending simulation if there is one
            val validQuotesCount = lastQuotes.count { lastQuote ->
                lastQuote.quote.validityEndDate
                    ?.epochMillisToLocalDateTime()
                    ?.isAfter(LocalDateTime.now()) == true
            }
            // Example: one quote ending tomorrow, one that ended yesterday and a pending quote
            // give 1 + 1 = 2, so hasMultipleQuotes is true. A quote with no end date never counts
            // as valid.
            val pendingQuoteCount = if (quote is Quote.PendingQuote) 1 else 0
            // The contract items are built with a fresh getUser() value, not with currentUser.
            val newState = previousState.copy(
                contracts = contractViewStateMapper.buildContractItems(
                    profileRepository.getUser(),
                    contracts,
                    quaviNixIds,
                    housingContractIds,
                    motoContractIds
                ),
                waitingDocuments = viewStateMapper.mapContractWaitingDocuments(contractStatuses),
                unpaidBills = viewStateMapper.buildUnpaidBills(unpaidBills),
                nextAppointment = lastUpdate,
                articles = viewStateMapper.mapArticles(articles),
                claims = claims,
                weatherAlerts = viewStateMapper.mapWeatherAlerts(weatherAlerts),
                quote = quote,
                hasMultipleQuotes = validQuotesCount + pendingQuoteCount > 1,
            )
        } while (!mutableState.compareAndSet(previousState, newState))
    }

    // The anonymous check runs inside the coroutine here, whereas fetchBankDetails and others
    // check before launching. Either way, nothing is fetched for an anonymous or missing user. The
    // return value is unused, and the screen reads appointments only through observeAppointments.
    private fun fetchAppointments() {
        scope.launch(coroutineContextProvider.io()) {
            if (!isUserAnonymous()) {
                appointmentRepository.fetchAppointments()
            }
        }
    }

    // Articles are fetched for every user, anonymous ones included. The result reaches the state
    // only through observeArticles.
    private fun fetchArticles() {
        scope.launch(coroutineContextProvider.io()) {
            articleRepository.fetchArticles()
        }
    }

    // Runs only for logged-in users, and the result is not read by this class.
    private fun fetchBankDetails() {
        if (!isUserAnonymous()) {
            scope.launch(coroutineContextProvider.io()) {
                zalmeRoUseCase.fetch()
            }
        }
    }

    // Subscribes on the RxJava io scheduler. Success is ignored, errors are only logged, and the
    // subscription joins disposables so it is disposed along with them.
    private fun syncClaims() {
        if (!isUserAnonymous()) {
            homeClaimRepository.syncClaims()
                .subscribeOn(Schedulers.io())
                .subscribe({}, { error -> Logger.logThrowable(TAG, error) })
                .addTo(disposables)
        }
    }

    // The async runs as a child of the launched coroutine, so requiredConsentsFlow is assigned
    // only once that coroutine has started on io.
    private fun fetchContracts() {
        if (!isUserAnonymous()) {
            scope.launch(coroutineContextProvider.io()) {
                requiredConsentsFlow = async { contractListRepository.fetchContracts() }
            }
        }
    }

    // Asks for lastQuotesCount quotes, which reach the state through observeLastQuotes.
    private fun fetchLastQuotes() {
        scope.launch(coroutineContextProvider.io()) {
            if (!isUserAnonymous()) {
                lastQuotesRepository.refreshLastQuotes(lastQuotesCount)
            }
        }
    }

    // Once the use case finishes, refreshState runs on main so buildLastTask rereads the car,
    // housing and moto local sources.
    private fun fetchSimulations() {
        scope.launch(coroutineContextProvider.io()) {
            fetchLastSimulationUseCase.executeAsync()
            withContext(coroutineContextProvider.main()) {
                refreshState()
            }
        }
    }

    private fun fetchUnpaidBills() {
        if (!isUserAnonymous()) {
            scope.launch(coroutineContextProvider.io()) {
                unpaidBillsUseCase.fetchOnce()
            }
        }
    }

    // Uses the statistics read at construction, because observeStatistics has not emitted yet when
    // init calls this. A failed fetch and a null success both give an empty list. Anonymous users,
    // or users with zero contracts, get an empty list synchronously, without launching a
    // coroutine.
    private fun fetchWeatherAlerts() {
        if (!isUserAnonymous() && statistics.numberOfContracts > 0) {
            scope.launch(coroutineContextProvider.io()) {
                val result = weatherAlertsRepository.fetchWeatherAlerts()
                setWeatherAlerts(if (result.isFailure) emptyList() else result.getOrNull().orEmpty())
            }
        } else {
            setWeatherAlerts(emptyList())
        }
    }

    // Gates the onboarding action. It is true only for a non-anonymous user with at least one car
    // or moto contract in statistics, and only when memoInfoRepository reports not available. A
    // null user gives false.
    private fun hasEligibleContracts(): Boolean {
        val currentUser = profileRepository.getUser() ?: return false

        return !currentUser.isAnonymous &&
            (
                statistics.carProduct.numberOfContracts > 0 ||
                    statistics.motoProduct.numberOfContracts > 0
                ) &&
            !memoInfoRepository.isAvailable()
    }

    // Returns the consents the user still has to give. A failed fetch is logged and yields an
    // empty list. On success it first waits for the contract fetch, if one was started, and then
    // keeps only consents whose contract exists locally with an effect date strictly before today.
    // A contract effective yesterday is kept, while one effective today or later, or with no date,
    // is dropped.
    private suspend fun requireContractConsents(): List<ConsentRequireDomain> {
        if (isUserAnonymous()) {
            return emptyList()
        }

        return consentRepository.fetchContractsConsent()
            .onFailure { exception ->
                Logger.logThrowable(TAG, exception)
            }
            .getOrNull()
            ?.also { requiredConsentsFlow?.await() }
            ?.filter { consent ->
                val effectDate = contractLocalDataSource.findContract(consent.contractId)
                    ?.contract
                    ?.effectDate
                effectDate != null && effectDate.epochMillisToLocalDate() < LocalDate.now()
            }
            .orEmpty()
    }

    // Shows every mandatory popin in turn; returns true when at least one was shown
    private suspend fun iterateMandatoryPopinsIfNeeded(): Boolean {
        var mandatoryPopinVisible = false

        // The shared-contract screen opens first and, unlike the popins below, does not wait for
        // the resumed state.
        jalleZoId?.let { sharingLinkId ->
            openSharedContract(sharingLinkId)
            mandatoryPopinVisible = true
        }

        // Consents are shown one after another. Each waits for the screen to be resumed and then
        // for the consent screen's callback before the next one starts.
        requireContractConsents().forEach { consent ->
            awaitResumedState()
            awaitContractConsent(consent)
            mandatoryPopinVisible = true
        }

        // This popin depends only on bills already cached, not on the fetch started in init.
        if (unpaidBillsRepository.hasCachedBills()) {
            awaitResumedState()
            awaitUnpaidBillsPopin()
            mandatoryPopinVisible = true
        }

        // Example: with no sharing link, no consents, no cached bills and consent needed, only the
        // consent popin shows and the method returns true.
        if (!shouldShowConsentPopin()) {
            return mandatoryPopinVisible
        }

        awaitResumedState()
        awaitConsentPopin()
        mandatoryPopinVisible = true
        return mandatoryPopinVisible
    }

    // Secondary popins run only when no mandatory one was shown in this sequence, so at most one
    // of them follows.
    private suspend fun launchPopInIfNeeded(from: Fragment) {
        if (iterateMandatoryPopinsIfNeeded()) {
            return
        }

        launchPopinOrAction(from)
    }

    // Null or anonymous users never see the general consent popin.
    private suspend fun shouldShowConsentPopin(): Boolean {
        val currentUser = profileRepository.getUser()
        if (currentUser != null && !currentUser.isAnonymous) {
            return consentRepository.isConsentNeeded()
        }
        return false
    }

    // Branches are checked in order and only the first match runs: onboarding, then notification
    // permission, then the update screen, with statistics as the fallback. Example: with eligible
    // contracts and a pending notification permission, only onboarding opens. The onboarding
    // callback is empty, so nothing follows it in this sequence.
    private suspend fun launchPopinOrAction(from: Fragment) {
        when {
            hasEligibleContracts() -> {
                navigation.navigateToOnboarding(this) {}
            }

            notificationPermissionUseCase.isPermissionNeeded() -> {
                notificationPermissionUseCase.requestPermission(from)
            }

            versionAvailabilityResolver.getStatus() == AvailabilityUpdateChecker.AvailabilityStatus.Update -> {
                navigation.navigateToUpdate(this)
            }

            else -> {
                navigation.navigateToStatistics(statistics, from, this)
            }
        }
    }

    private fun getMutableState(): MutableStateFlow<HomeViewState> = stateFlow.value

    // A missing user counts as anonymous.
    private fun isUserAnonymous(): Boolean = currentUser?.isAnonymous ?: true

    // In these observers, flowOn(io) moves both the upstream and the onEach setter onto io, and
    // launchIn ties collection to scope.
    private fun observeLastQuotes() {
        lastQuotesRepository.observeLastQuotes(lastQuotesCount)
            .onEach(this::setLastQuotes)
            .flowOn(coroutineContextProvider.io())
            .launchIn(scope)
    }

    // A null appointment resets the date to null.
    private fun observeAppointments() {
        appointmentRepository.getNextAppointment(AppointmentRepository.AppointmentFilter.AllFilter)
            .onEach { appointment -> setLastUpdate(appointment?.date) }
            .flowOn(coroutineContextProvider.io())
            .launchIn(scope)
    }

    private fun observeArticles() {
        articleRepository.getArticles()
            .onEach(this::setArticles)
            .flowOn(coroutineContextProvider.io())
            .launchIn(scope)
    }

    // The RxJava chain maps the claims and calls the setter on the io scheduler. Errors are logged
    // through doOnError.
    private fun observeClaimContracts() {
        homeClaimRepository.claimsWithContracts
            .map { claimContractList -> claimContractList.mapClaimContracts() }
            .doOnNext { claims -> setClaims(claims) }
            .doOnError { error -> Logger.logThrowable(TAG, error) }
            .subscribeOn(Schedulers.io())
            .subscribe()
            .addTo(disposables)
    }

    // Ended claims are dropped. The rest are sorted with warnings first, because false sorts
    // before true in !warning, and then by claimId. Example: a warning claim "B" comes before a
    // non-warning claim "A".
    private fun List<Pair<ClaimEntity, ContractInfo?>>.mapClaimContracts(): List<ClaimCardViewData> =
        map { (claim, contract) ->
            ClaimListMapper.toListItem(claim, contract, context)
        }
            .filterNot { it.isEnded }
            .sortedWith(compareBy<ClaimCardViewData> { !it.warning }.thenBy { it.claimId })

    // combine calls the block only after all four flows have emitted once, then again on any later
    // emission, using the latest value of each. The lambda names its values cars, housings and
    // motos, but they come from getLabels, getTags and getStatuses in that order. They are used
    // both for sortContracts and as the three ID lists. Each of the four setters rebuilds the
    // state, so one emission causes four rebuilds, and only the last rebuild holds all the new
    // values.
    private fun observeContracts() {
        combine(
            contractsFlow,
            contractListRepository.getLabels(),
            contractListRepository.getTags(),
            contractListRepository.getStatuses(),
        ) { contractList, cars, housings, motos ->
            setContracts(contractList.sortContracts(cars, housings, motos))
            setQuaviNixIds(cars)
            setHousingContractIds(housings)
            setMotoContractIds(motos)
        }
            .flowOn(coroutineContextProvider.io())
            .launchIn(scope)
    }

    // map is used only for its side effect: it emits Unit, and launchIn collects it so the setter
    // runs.
    private fun observeContractsCompliance() {
        contractsComplianceStatusRepository.getContractList()
            .map { statuses -> setContractStatuses(statuses) }
            .flowOn(coroutineContextProvider.io())
            .launchIn(scope)
    }

    // Null emissions are skipped, so the last known statistics are kept.
    private fun observeStatistics() {
        statisticsRepository.getFlow()
            .onEach { statistics ->
                statistics?.let(::setStatistics)
            }
            .flowOn(coroutineContextProvider.io())
            .launchIn(scope)
    }

    private fun observeUnpaidBills() {
        unpaidBillsRepository.unpaidBills
            .onEach(this::setUnpaidBills)
            .flowOn(coroutineContextProvider.io())
            .launchIn(scope)
    }

    // Uses the same side-effect map as observeContractsCompliance.
    private fun observeRecentPayments() {
        servicesAvailabilityRepository.observeServices()
            .map { services -> setRecentPayments(services) }
            .flowOn(coroutineContextProvider.io())
            .launchIn(scope)
    }

    // Suspends until the screen is resumed, if a lifecycle is attached
    private suspend fun awaitResumedState() {
        // With no lifecycleOwner the chain yields null and returns at once. Otherwise first
        // suspends until the state is at least RESUMED, and returns immediately if it already is.
        lifecycleOwner?.lifecycle?.currentStateFlow?.first { state ->
            state.isAtLeast(Lifecycle.State.RESUMED)
        }
    }

    // refreshState runs on every visibility. A popin sequence starts only when none is running, so
    // a sequence suspended on a callback is not duplicated. If a callback never fires, the job
    // stays active and later calls start no new sequence.
    fun onBecameVisible(from: Fragment) {
        refreshState()
        val job = visibilityJob
        if (job == null || job.isCompleted) {
            visibilityJob = scope.launch {
                launchPopInIfNeeded(from)
            }
        }
    }

    // Each await helper suspends until navigation invokes the callback. A second invocation would
    // make resume throw IllegalStateException, so each callback must run exactly once.
    private suspend fun awaitConsentPopin() = suspendCoroutine<Unit> { continuation ->
        navigation.showConsentPopin(this) { continuation.resume(Unit) }
    }

    private suspend fun awaitContractConsent(consent: ConsentRequireDomain) = suspendCoroutine<Unit> { continuation ->
        navigation.navigateToConsent(
            ContractConsentContext(consent.contractId, consent.type),
            this
        ) { continuation.resume(Unit) }
    }

    private suspend fun openSharedContract(sharingLinkId: String) = suspendCoroutine<Unit> { continuation ->
        navigation.navigateToJalleZo(sharingLinkId, this) { continuation.resume(Unit) }
    }

    private suspend fun awaitUnpaidBillsPopin() = suspendCoroutine<Unit> { continuation ->
        navigation.showUnpaidBillsPopin(this) { continuation.resume(Unit) }
    }

    // Returns the same flow that refreshState writes to, so callers can also write to it.
    fun getState(): MutableStateFlow<HomeViewState> = publicStateFlow.value

    // Clears only reassure, using the same compare-and-set retry as refreshState, and keeps every
    // other field.
    fun resetState() {
        val mutableState = getMutableState()
        do {
            val previousState = mutableState.value
            val newState = previousState.copy(
                reassure = null
            )
        } while (!mutableState.compareAndSet(previousState, newState))
    }

    fun onHelpClick() {
        navigation.navigateToHome(this)
    }

    fun onNotificationsClick() {
        navigation.navigateToNotifications(this)
    }

    fun onArticleClick(article: HomeArticleViewState) {
        navigation.openUrl(article.link, this)
    }

    fun onSearchClick() {
        navigation.navigateToServices(this)
    }

    fun onClaimClick(claim: ClaimCardViewData) {
        navigation.navigateToClaim(claim.claimId, claim.contract?.getContractType(), this)
    }

    fun onOpenWallet() {
        navigation.navigateToIban(this)
    }

    fun onContractClick(contract: ContractViewState) {
        val selectedContract = InsuranceProduct.fromContractVariant(contract.type)
        navigation.navigateToProductContract(contract.id, selectedContract)
    }

    fun onContractDetailClick(contractId: String) {
        navigation.navigateToContract(contractId, this)
    }

    fun onSeeAllClick() {
        navigation.navigateToContracts(this)
    }

    // Reads the quote last published in the state, not a fresh buildLastTask result. A priced
    // quote opens the details of the first entry in lastQuotes, and nothing happens if that list
    // is empty or its id is null.
    fun onAlertClick() {
        getMutableState().value.quote.let { quote ->
            when (quote) {
                is Quote.PendingQuote -> {
                    // This when is an expression with no else branch, so it must cover every
                    // ProductType. A new subtype will not compile until it is mapped here.
                    val productType = when (quote.product) {
                        is ProductType.Housing -> QuoteProductType.Housing
                        is ProductType.Auto -> QuoteProductType.Car
                        is ProductType.Moto -> QuoteProductType.Moto
                        is ProductType.Mobile -> QuoteProductType.Mobile
                    }
                    navigation.navigateToTelbeVik(productType, this)
                }

                is Quote.PricedQuote -> {
                    lastQuotes.firstOrNull()?.quote?.id?.let { quoteId ->
                        navigation.navigateToQuoteDetails(quoteId, this)
                    }
                }

                null -> Unit
            }
        }
    }

    // Keeps car and motorbike contracts whose adnState is not among AdnState.getAllStates(). If
    // exactly one remains, its contract details open with Car or Moto; if none or several remain,
    // the compliance check opens with null. Example: one eligible car and one eligible moto give a
    // size of 2, so the compliance check opens.
    fun onSingleContractClick() {
        contracts
            .filter { contract ->
                when (contract.toContractType()) {
                    ContractType.Car,
                    ContractType.Motorbike,
                    -> true

                    else -> false
                }
            }.filter { contract -> !AdnState.getAllStates().contains(contract.contract.adnState) }
            .let { if (it.size == 1) it.first() else null }
            ?.run {
                val contractType = when (toContractType()) {
                    ContractType.Car -> InsuranceProduct.Car
                    ContractType.Motorbike -> InsuranceProduct.Moto
                    else -> null
                }
                navigation.navigateToContractDetails(contract.contractId, contractType, this@HomeViewModel)
            } ?: run {
            navigation.navigateToComplianceCheck(this, null)
        }
    }

    fun onQuoteClick(telbeVik: QuoteProductType?) {
        navigation.navigateToQuote(telbeVik, this)
    }

    fun setReassure(reassure: ReassureScreen) {
        val mutableState = getMutableState()
        do {
            val previousState = mutableState.value
            val newState = previousState.copy(reassure = reassure)
        } while (!mutableState.compareAndSet(previousState, newState))
    }

    // Exactly one unpaid bill opens that bill's contract, while zero or several open the bill
    // list. The check uses the raw unpaidBills field, not the mapped state.
    fun onQuoteOrNewAction() {
        if (unpaidBills.size == 1) {
            navigation.navigateToIxtaDor(unpaidBills.first().ixtaDor.contractId, this)
        } else {
            navigation.navigateToBills(this)
        }
    }

    fun onMemoClick() {
        navigation.navigateToWeatherAlerts(this)
    }

    fun onWeatherAlertClick(weatherAlert: WeatherAlertViewState) {
        navigation.openUrl(weatherAlert.blogUrl, this)
    }

    companion object {
        /**
         * Tag passed to Logger.logThrowable for every error logged in this class.
         */
        private val TAG = HomeViewModel::class.java.simpleName
    }
}
