package app.claims.flow

import app.accident.AccidentType
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.network.client.AlohomoraClientHolder
import app.garage5.ClaimGarageAppointment as GarageAppointment
import claim.garage.appointment.ClaimGarageAppointmentRepository
import app.assistance7.AssistanceAvailability
import app.claim.entity.ClaimEntity
import app.claim.entity.ClaimWithRelations
import claim.model.ClaimStep
import app.claims.navigation.ClaimNavigable
import app.contract.base.ClaimNavigation
import claim.MitaTraRepository
import claim.flow.ClaimFlowCoordinator.ClaimOrigin
import claimstate.ClaimState
import app.claim.contract2.ClaimStepContract
import app.contact2.ContactPreparationViewModel
import galvelix.DeclarationNavigation
import contractextra.ContractExtraNavigable
import app.claim.contract.ContractListener
import app.contract.usecase.ContractsUseCase
import contracttype.ContractType
import app.ui.vehicle.TordaTraContract
import app.database.AppDatabase
import declaration.MitaTraEvent
import claim.declaration.ClaimFlow
import claim.declaration.PersonRole
import mitatra.DeclarationStep
import coroutines.CoroutineContextProvider
import sytelor.WelveMexNavigation
import app.exclusion4.Exclusion
import app.search4.ExclusionSearchHandler
import torvera.ExtendedDeclarationStep
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import fr.melrovik.app.views.bradaRo.tabs.service.claims.declaration.steps.MitaTraStep
import app.address.form.Address as Address2
import garage2.GSGarage as Garage
import app.garage.contract.GarageDataContract
import garagepicker.GaragePickerHost
import app.injured.CalmeBex
import app.claims.calmebex.CalmeBexFormCoordinator
import app.calmebex.contract.CalmeBexInfoContract
import injuredpersoninfo.CalmeBexInfoContract2
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.legal.spi.LegalHandler
import app.legal.api.LegalContract
import loading.ClaimFlowFragmentProvider
import local2.ContractLocalDataSource
import local2.ServicesAvailabilityLocalDataSource
import app.location.LocationViewModel
import app.claims.icons.NatureMapper
import navigator.Navigator
import BO.BaseOnBoardingViewModel
import personadded.PersonAddedNotifier
import app.witness.PersonSelectionHost
import app.contact2.ContactPreparationNavigator
import app.repository.UserRepository
import region.CountryDetector
import app.claims.callbacks2.ClaimRouteListener
import search.SearchRepository
import app.subscription.search2.SearchViewContext
import statistics2.StatisticsRepository
import statisticsdefaults.orDefault
import valratix.StepPageFactory
import mitatra.navigation.ClaimStepNavigator
import mitatra.navigation.StepNavigator
import app.claims.steps.ValraTixResolverFactory
import storage3.StorageMarker
import claims.thirdparty.ThirdPartyPerson
import timing.ensureMinimumExecutionTime
import toast.showComposeToast
import analytics.EventHandler
import witness.WitnessNavigator
import app.witness.WitnessPerson
import io.ktor.http.HttpStatusCode

class MitaTraViewModel(
    private val origin: ClaimOrigin,
    private val repository: MitaTraRepository,
    private val appointmentRepository: ClaimGarageAppointmentRepository,
    private var stack: StepNavigator,
    private val tracker: EventHandler,
    private val navigation: MitaTraView2?,
    private val contractsUseCase: ContractsUseCase,
    private val contractLocalDataSource: ContractLocalDataSource,
    private val servicesAvailabilityLocalDataSource: ServicesAvailabilityLocalDataSource,
    private val profileRepository: UserRepository,
    private val regionProvider: CountryDetector,
    private val statisticsRepository: StatisticsRepository,
    private val context: Context,
    private val api: AlohomoraClientHolder,
    private val appDatabase: AppDatabase,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
    private val mitaTraIsRemoteFlowResolver: RemoteFlowConfig =
        RemoteFlowConfig(
            repository = repository
        )
) : ClaimFlowViewModel(),
    ClaimNavigable,
    ContractExtraNavigable,
    ClaimRouteListener,
    ExclusionSearchHandler,
    LegalHandler,
    ClaimNavigation,
    LegalContract,
    TordaTraContract,
    WelveMexNavigation,
    CalmeBexInfoContract,
    PersonAddedNotifier,
    ClaimStepContract,
    ContactPreparationNavigator,
    ExtendedDeclarationStep,
    DeclarationNavigation,
    CalmeBexInfoContract2,
    Navigator,
    DeclarationStep,
    PersonSelectionHost,
    StorageMarker,
    ContractListener,
    WitnessNavigator,
    GarageDataContract,
    GaragePickerHost {

    var view: ClaimFlowViewModel.ClaimFlowListener? = null
        private set
    private var flowId: String? = null
    private var currentClaim: ClaimFlow? = null
    private var claimResponse: ClaimWithRelations? = null

    // True only when Nature is among the steps the navigator reports as previous.
    private val hasNatureStep: Boolean
        get() =
            stack
                .previousSteps
                .contains(MitaTraStep.Nature)

    private val isNatureFlowActive: Boolean
        get() {
            val remoteFlowActivated: Boolean =
                mitaTraIsRemoteFlowResolver.isRemoteFlowEnabled

            return remoteFlowActivated && hasNatureStep
        }

    override val progress: Int
        get() = when {
            // Server-driven flow reports the server's estimated total, or 0 before any flow is
            // received. Otherwise progress is the local step count.
            isNatureFlowActive ->
                currentClaim?.estimatedTotalNumberOfStep ?: 0

            else ->
                stack.steps.size
        }

    override fun attachView(view: ClaimFlowViewModel.ClaimFlowListener?) {
        this.view = view
    }

    private fun createStepController(step: MitaTraStep?): Fragment {

        // A null step throws IllegalStateException instead of building a page.
        checkNotNull(step) {
            "Attempt to prepare controller for a null step"
        }

        return StepPageFactory.createPage(
            step,
            stack.steps,
            repository,
            this,
            contractsUseCase,
            contractLocalDataSource,
            servicesAvailabilityLocalDataSource,
            profileRepository,
            regionProvider,
            context,
            api,
            appDatabase,
            tracker,
        )
    }

    override suspend fun requestNext() {
        withContext(coroutineContextProvider.main()) {
            when {
                mitaTraIsRemoteFlowResolver.isRemoteFlowEnabled ->
                    requestNextRemote()

                else -> {
                    // In local mode no server flow exists, so the claim is later created with flow
                    // = null.
                    currentClaim = null
                    // The step is captured before resolution because resolveNextStep may replace
                    // the stack. If the current step then differs, the old step is missing from
                    // the new stack, so an error is tracked and a toast is shown instead of moving
                    // on.
                    val step = stack.currentStep
                    resolveNextStep()
                    if (step != null && stack.currentStep != step) {
                        tracker.onError(MitaTraEvent.Error.StepNotInStack)
                        showComposeToast(
                            Toast(context),
                            context,
                            ClaimFlowContent.instance.getContent(),
                        )
                    } else moveToStep()
                }
            }
        }
    }

    private fun resolveNextStep() {

        when {
            // Steps come from the server in nature mode, so local resolution would overwrite them.
            isNatureFlowActive -> return

            else ->
                stack
                    .currentStep
                    ?.let { currentStep ->
                        when (currentStep.resolveNextStep) {
                            // This replaces the navigator with a freshly resolved one built from
                            // the current claim summary. It runs only for steps flagged
                            // resolveNextStep.
                            true -> stack = ValraTixResolverFactory.resolveSteps(
                                origin = origin,
                                currentStep = currentStep,
                                storages = repository.getTalriRo(),
                                servicesAvailabilityLocalDataSource = servicesAvailabilityLocalDataSource
                            )

                            else -> Unit
                        }
                    }
        }
    }

    private suspend fun requestNextRemote() {

        // Summary is the last step, so the claim is created without another flow update.
        if (stack.currentStep == MitaTraStep.Summary) {
            endOfWorkflow()
            return
        }

        // On Nature a new server flow is created and its id kept; on later steps that flow is
        // updated. If flowId is null, the result stays null and the error branch runs with
        // ReportingChannel.App, because there is no exception.
        val repositoryCallResult: Result<ClaimFlow>? = when (stack.currentStep) {
            MitaTraStep.Nature ->
                withContext(coroutineContextProvider.io()) {
                    repository.createFlow(stack.stepsUntilCurrent)

                }.also { result -> flowId = result.getOrNull()?.flowId }

            else ->
                flowId
                    ?.let {
                        withContext(coroutineContextProvider.io()) {
                            repository
                                .updateFlow(
                                    it,
                                    stack.stepsUntilCurrent
                                )
                        }
                    }
        }

        if (repositoryCallResult != null && repositoryCallResult.isSuccess) {
            val result: ClaimFlow = repositoryCallResult.getOrThrow()

            // The last step returned by the server becomes the current one. An empty steps list
            // throws NoSuchElementException.
            val result1 = result.steps.last()
            val steps = result.steps.toMutableList()
            // The whole navigator is replaced by the server's steps, so local step resolution is
            // not kept.
            stack = ClaimStepNavigator(steps)
            stack.goTo(result1)
            currentClaim = result

            stack.currentStep?.let(::showStep) ?: endOfWorkflow()
        } else {
            val exception = repositoryCallResult?.exceptionOrNull()

            val reportingChannel = when (exception) {
                is AlohomoraException.ServerUnreachable -> ReportingChannel.Device
                is AlohomoraException.Http -> ReportingChannel.Server
                else -> ReportingChannel.App
            }

            // The retry re-enters requestNext between onContinue and onFinished. Those view calls
            // are pushed to main because the launched coroutine's context is not set here.
            navigation?.showError(reportingChannel) {
                scope.launch {
                    withContext(coroutineContextProvider.main()) {
                        view?.onContinue()
                    }
                    requestNext()
                    withContext(coroutineContextProvider.main()) {
                        view?.onFinished()
                    }
                }
            }
        }
    }

    private fun moveToStep(predefinedNextStep: MitaTraStep? = null) {
        val step = stack.next(predefinedNextStep)
        // No next step means the declaration is complete.
        if (step == null) endOfWorkflow()
        else showStep(step)
    }

    private fun showStep(step: MitaTraStep) {
        val controller = createStepController(step)
        view?.onControllerAttached(controller)
        view?.onProgressChanged(
            numberOfSteps = numberOfSteps,
            step = progress,
            title = progressTitle
        )
    }

    // Going back onto a step flagged removeAllData resets data for every step past it. The current
    // step is passed last so it is the one left as current, and then the following steps are
    // resolved again.
    private fun removeStepsData() {
        stack.currentStep?.also { step ->
            if (step.removeAllData) {
                val steps = stack.stepsUntilCurrent
                MitaTraStep.entries
                    .filter { entry -> !steps.contains(entry) }
                    .forEach { stepToRemove -> repository.setCurrentStep(stepToRemove) }
                repository.setCurrentStep(step)
                resolveNextStep()
            }
        }
    }

    override val numberOfSteps: Int
        get() = stack.progress

    // A controller is rebuilt for every step up to and including the current one.
    override fun getController(): List<Fragment> = stack.stepsUntilCurrent.map(::createStepController)

    override fun goBack() {
        val lastStep = stack.undo()
        // When there is nothing to undo, the summary is shown rather than the flow being closed.
        if (lastStep == null) {
            navigation?.showSummary(this)
        } else {
            removeStepsData()
            view?.onBackPressed()
            view?.onProgressChanged(
                numberOfSteps = numberOfSteps,
                step = progress,
                title = progressTitle
            )
        }
    }

    override fun closeFlow() {
        view?.onClose()
    }

    override fun openSearch(
        data: String?,
        searchRepository: SearchRepository,
        searchViewContext: SearchViewContext
    ) = view?.onSearch(data, searchRepository, searchViewContext) ?: Unit

    override fun openCalmeBexForm(onNewPersonAdded: (CalmeBex) -> Unit) {
        val driver = repository.getTalriRo().driver.accidentDriver
        val existingInjuredPersons = repository.getTalriRo().injuredStorage.injuredPersons
        val telroTra =
            repository.getPendingFlow()?.carDeclarationWithDrivers?.telroTra
        val isAlone =
            repository.getTalriRo().accidentType.value == AccidentType.Alone
        // True when an injured person already has the Driver role, or an accident driver is set.
        // It is passed positionally as the last context argument.
        val alreadySelectedDriver =
            existingInjuredPersons.find { it.role == PersonRole.Driver } != null ||
                    driver != null
        navigation?.openCalmeBexForm(
            context = CalmeBexFormCoordinator.CalmeBexFormContext(
                accidentDriver = driver,
                injuredPersons = existingInjuredPersons,
                telroTra = telroTra,
                isAlone = isAlone,
                alreadySelectedDriver
            ),
            onNewPersonAdded = onNewPersonAdded
        )
    }

    override fun openThirdPartyForm(onNewPersonAdded: (ThirdPartyPerson) -> Unit) {
        navigation?.observeNewThirdParty(onNewPersonAdded)
    }

    override fun openWitnessForm(onNewPersonAdded: (WitnessPerson) -> Unit) {
        navigation?.openWitnessForm(onNewPersonAdded)
    }

    override val progressTitle: Int?
        get() = stack.currentStep?.title

    override fun showAssistanceStatus(
        assistanceStatus: AssistanceAvailability,
        from: BaseOnBoardingViewModel
    ) {
        navigation?.showAssistanceStatus(assistanceStatus, this)
    }

    override fun showClaimEnd() {
        navigation?.showClaimEnd(this)
    }

    override fun onPhoneNumberClicked(phoneNumber: String) = view?.onPhoneNumberChanged(phoneNumber) ?: Unit

    override fun showStatistics(from: ContactPreparationViewModel) {
        // Without a selected contract nothing is shown. Missing statistics fall back to defaults.
        val contract = repository.getTalriRo().contract.selectedContract ?: return
        val statistics = statisticsRepository.get().orDefault()
        navigation?.showStatistics(
            statistics = statistics,
            contractInfo = contract,
            navigator = this
        )
    }

    override fun closeScreen() {
        navigation?.closeScreen()
    }

    override suspend fun continueAfterExclusion(
        exclusion: Exclusion?,
        from: LocationViewModel,
        completion: () -> Unit
    ) {
        // The caller's completion runs before the next step is shown.
        completion()
        moveToStep()
    }

    override fun openGaragePicker(
        onGarageSelected: (Garage, Address2, GarageAppointment) -> Unit,
        onQuit: () -> Unit
    ) {
        // Each missing piece (contract, contract id, nature, accident date) silently skips opening
        // the picker.
        val contract =
            repository.getTalriRo().contract.selectedContract?.contract ?: return
        val contractId = contract.contractId ?: return
        val nature = NatureMapper.natureFromStorages(repository.getTalriRo()) ?: return
        val accidentDate = repository.getTalriRo().date.accidentDate ?: return
        navigation?.openGaragePicker(
            contractId,
            nature,
            accidentDate,
            onGarageSelected,
            onQuit
        )
    }

    // region Finish claim declaration

    private fun endOfWorkflow() {
        // Without a contract nothing happens: no loading fragment and no creation.
        val contract = repository.getContract() ?: return
        // The loading fragment is attached before the IO work starts, so the screen changes
        // immediately.
        view?.onControllerDetached(ClaimFlowFragmentProvider.createFragment())

        scope.launch(coroutineContextProvider.io()) {
            // Creation is wrapped with a 5000 ms minimum execution time.
            ensureMinimumExecutionTime(5000L) {
                createClaimAndAppointmentIfNeeded()
            }.also { result ->
                withContext(coroutineContextProvider.main()) {
                    // Handling touches view and navigation, so it runs on main.
                    handleCreateResult(result, contract)
                }
            }
        }
    }

    private suspend fun createClaimAndAppointmentIfNeeded(): CreationResult {
        // The created claim is cached so that a retry only books the appointment again
        val response: ClaimWithRelations =
            claimResponse ?: repository.createClaim(
                steps = stack.steps,
                flow = currentClaim
            )
                .apply { if (!isSuccess) return CreationResult.CreateClaimFailure }
                .getOrThrow().also { claimResponse = it }
        val claimEntity = response.claimEntity
        val mitaTra = repository.getFilteredSteps(stack.steps)
        val garage = mitaTra.garage
        val appointment = mitaTra.garageAppointment
        val address     = mitaTra.garageAppointmentAddress
        return when {
            // An appointment is booked only when garage, appointment and address are all present.
            // Otherwise the claim counts as created without an appointment.
            garage == null || appointment == null || address == null ->
                CreationResult.Success(
                    claimEntity = claimEntity,
                    withAppointment = false
                )
            else -> {
                // A garage present without an id throws here instead of booking.
                checkNotNull(garage.id) { "Garage id is null" }
                    .let { garageId ->
                        appointmentRepository.bookSlot(
                            garageId    = garageId,
                            claimId     = claimEntity.id,
                            service     = appointment.service,
                            dateTime    = appointment.dateTime,
                            address     = address
                        )
                            .fold(
                                onSuccess = {
                                    CreationResult.Success(
                                        claimEntity = claimEntity,
                                        withAppointment = true
                                    )
                                },
                                onFailure = { error ->
                                    CreationResult.BookAppointmentFailure(
                                        exception = error,
                                        claimEntity = claimEntity
                                    )
                                }
                            )
                    }
            }
        }
    }

    private fun handleCreateResult(result: CreationResult, contractType: ContractType) {
        // The loading state is cancelled first, whatever the outcome.
        view?.onCancel()
        when (result) {
            is CreationResult.Success ->
                when {
                    result.withAppointment ->
                        navigation?.closeWithBookAppointment(
                            buildClaimState(result.claimEntity, contractType),
                            this@MitaTraViewModel
                        )
                    else -> openDeclaration(result.claimEntity, contractType)
                }
            // Claim creation failed, so there is no claim entity to show.
            CreationResult.CreateClaimFailure -> view?.onQuit()
            is CreationResult.BookAppointmentFailure -> {
                val http = result.exception as? AlohomoraException.Http
                // A booking failure still has a created claim. Only one specific HTTP response
                // sends the declaration with that claim; any other failure quits.
                if (http?.response?.status == HttpStatusCode.Conflict) {
                    navigation?.sendDeclaration(
                        buildClaimState(result.claimEntity, contractType),
                        this@MitaTraViewModel
                    )
                } else view?.onQuit()
            }
        }
    }

    private fun buildClaimState(claimEntity: ClaimEntity, contractType: ContractType): ClaimState {
        // The contract counts as compliant unless the claim situation is
        // WaitingForContractVouchers.
        val isContractCompliant =
            claimEntity.situation != ClaimStep.WaitingForContractVouchers
        // Garage data is read from the claim summary, not from the filtered steps used for
        // booking.
        val garageStorage = repository.getTalriRo().garageStorage
        return ClaimState(
            claimEntity,
            contractType,
            isContractCompliant,
            garageStorage.garage,
            garageStorage.appointment,
            garageStorage.appointmentAddress
        )
    }

    // Outcome of claim creation plus optional booking. BookAppointmentFailure carries the entity
    // because the claim already exists at that point.
    private sealed class CreationResult {
        data object CreateClaimFailure : CreationResult()
        data class Success(
            val claimEntity: ClaimEntity,
            val withAppointment: Boolean
        ) : CreationResult()

        data class BookAppointmentFailure(
            val exception: Throwable?,
            val claimEntity: ClaimEntity
        ) : CreationResult()
    }

    private fun openDeclaration(claimEntity: ClaimEntity, contractType: ContractType) {
        navigation?.openDeclaration(
            claimState = buildClaimState(
                claimEntity = claimEntity,
                contractType = contractType
            ),
            navigator = this@MitaTraViewModel
        )
    }

    // endregion
}
