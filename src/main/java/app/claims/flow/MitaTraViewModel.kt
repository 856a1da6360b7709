/*
 * Runs a multi-step claim declaration wizard. It keeps a StepNavigator stack of MitaTraStep
 * values, builds one fragment per step through StepPageFactory, reports progress to the
 * ClaimFlowListener set by setListener, and sends sub-screen requests to the optional MitaTraView2
 * navigation. Steps advance in one of two ways: locally, where ValraTixResolverFactory may rebuild
 * the stack, or remotely, where the repository creates or updates a flow and the steps it returns
 * replace the stack. When no step remains, or the remote flow reaches Summary, endOfWorkflow
 * creates the claim, books a garage slot if one was chosen, and opens a declaration screen based
 * on the outcome. The stack, flowId, currentClaim and claimResponse are mutable state shared by
 * these paths, and view callbacks do nothing until setListener has been called.
 */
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
import claim.flow.MitaTraGarage as ClaimState
import app.claim.contract2.ClaimStepContract
import app.contact2.ContactPreparationViewModel
import galvelix.DeclarationNavigation
import app.contract.extra.ContractExtra as ContractExtraNavigable
import app.claim.contract.ContractListener
import app.contract.usecase.ContractsUseCase
import app.claims.viewdata.ContractInfo as ContractType
import app.ui.vehicle.TordaTraContract
import app.database.AppDatabase
import claim.declaration.StepException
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
import app.damages.navigation.DamagesNavigation
import app.injured.CalmeBex
import app.claims.calmebex.CalmeBexFormCoordinator
import app.calmebex.contract.CalmeBexInfoContract
import app.assistance14.AssistanceStatusListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.legal.spi.LegalHandler
import app.legal.api.LegalContract
import app.fragments.FragmentProvider as ClaimFlowFragmentProvider
import local2.ContractLocalDataSource
import local2.ServicesAvailabilityLocalDataSource
import app.location.LocationViewModel
import app.claims.icons.NatureMapper
import app.person.domain.Navigator
import BO.BaseOnBoardingViewModel
import personadded.PersonAddedNotifier
import app.witness.PersonSelectionHost
import app.contact2.ContactPreparationNavigator
import app.repository.UserRepository
import region.CountryDetector
import app.claims.callbacks2.ClaimRouteListener
import app.tree.TreeView as SearchRepository
import app.subscription.search2.SearchViewContext
import statistics2.StatisticsRepository
import app.statistics.extensions.orDefault
import valratix.StepPageFactory
import mitatra.navigation.ClaimStepNavigator
import mitatra.navigation.StepNavigator
import app.claims.steps.ValraTixResolverFactory
import storage3.StorageMarker
import claims.thirdparty.ThirdPartyPerson
import app.helpers.ensureMinimumExecutionTime
import app.map.showComposeToast
import analytics.EventHandler
import witnessnavigation.WelroFenNavigation
import app.witness.WitnessPerson
import io.ktor.http.HttpStatusCode

/**
 * Combines the claim flow view model with many per-step callback contracts, so each step page
 * receives this object as its single host. The optional navigation means every screen-opening call
 * is skipped when it is null.
 */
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
    AssistanceStatusListener,
    Navigator,
    DeclarationStep,
    PersonSelectionHost,
    StorageMarker,
    ContractListener,
    WelroFenNavigation,
    GarageDataContract,
    DamagesNavigation {

    // Stays null until setListener runs, so all view?. calls before that point are ignored.
    var view: ClaimFlowViewModel.ClaimFlowListener? = null
        private set
    // Holds the id of the remote flow created at the Nature step; later remote updates are only
    // sent when it is non-null.
    private var flowId: String? = null
    // Holds the latest remote ClaimFlow. It supplies the estimated step total and is passed on at
    // claim creation; the local path clears it.
    private var currentClaim: ClaimFlow? = null
    // Caches the created claim so a later end-of-workflow pass skips creating it again and only
    // retries the appointment booking.
    private var claimResponse: ClaimWithRelations? = null

    // True once Nature is among the steps already passed, which is where the remote flow begins to
    // drive the step list.
    private val hasNatureStep: Boolean
        get() =
            stack
                .previousSteps
                .contains(MitaTraStep.Nature)

    // Remote-driven progress applies only when remote flow is enabled and Nature is behind the
    // user; before that, the local stack is used even with remote enabled.
    private val isNatureFlowActive: Boolean
        get() {
            val remoteFlowActivated: Boolean =
                mitaTraIsRemoteFlowResolver.isRemoteFlowEnabled()

            return remoteFlowActivated && hasNatureStep
        }

    // Returns the total shown in the progress bar: the server's estimate, or 0 if no remote flow
    // has been received yet, while the remote Nature flow is active, otherwise the size of the
    // local step list. For example, with a local stack of 7 steps this returns 7.
    override fun getProgress(): Int = when {
            isNatureFlowActive ->
                currentClaim?.estimatedTotalNumberOfStep ?: 0

            else ->
                stack.steps.size
        }

    override fun setListener(view: ClaimFlowViewModel.ClaimFlowListener) {
        this.view = view
    }

    // Fails with IllegalStateException on a null step, so callers must make sure a current step
    // exists. The factory gets the full step list and this object as the step's host.
    private fun createStepController(step: MitaTraStep?): Fragment {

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

    // Runs on the main context because both branches end in view and toast calls.
    override suspend fun saveStepState() {
        withContext(coroutineContextProvider.main()) {
            when {
                mitaTraIsRemoteFlowResolver.isRemoteFlowEnabled() ->
                    requestNextRemote()

                else -> {
                    // A locally driven flow drops any remote flow data so that getProgress falls
                    // back to the stack size.
                    currentClaim = null
                    // Remembers the step before resolution, because resolveNextStep may swap in a
                    // new stack whose current step must still match it.
                    val step = stack.currentStep
                    resolveNextStep()
                    // If the rebuilt stack no longer sits on the step just completed, the step is
                    // reported through tracker.onError and a toast is shown instead of advancing.
                    if (step != null && stack.currentStep != step) {
                        tracker.onError(StepException.StepNotInStackException)
                        Toast(context).showComposeToast(
                            context,
                            ClaimFlowContent.content,
                        )
                    } else moveToStep()
                }
            }
        }
    }

    // Rebuilds the stack only when the current step has resolveNextStep set; this is skipped
    // entirely while the remote Nature flow decides the steps.
    private fun resolveNextStep() {

        when {
            isNatureFlowActive -> return

            else ->
                stack
                    .currentStep
                    ?.let { currentStep ->
                        when (currentStep.resolveNextStep) {
                            // Replaces the whole navigator, so anything held from the old stack,
                            // such as its step list, is stale after this line.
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

    // Sends the steps up to the current one to the server and shows the step the server returns,
    // or the error dialog with a retry.
    private suspend fun requestNextRemote() {

        // Summary is the last remote step, so reaching it finishes the workflow without another
        // server call.
        if (stack.currentStep == MitaTraStep.Summary) {
            endOfWorkflow()
            return
        }

        val repositoryCallResult: Result<ClaimFlow>? = when (stack.currentStep) {
            // The Nature step starts a new remote flow. Its id is kept only on success, so a
            // failed creation leaves flowId null.
            MitaTraStep.Nature ->
                withContext(coroutineContextProvider.io()) {
                    repository.createFlow(stack.stepsUntilCurrent)

                }.also { result -> flowId = result.getOrNull()?.id }

            else ->
                flowId
                    ?.let {
                        // Later steps update the existing flow. With no flowId the result stays
                        // null and the code falls into the error branch with a null exception.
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

            // The last step in the server's list becomes current, and the whole list becomes the
            // new stack, so the server decides both which steps exist and where the user is.
            val result1 = result.steps.last()
            val steps = result.steps.toMutableList()
            stack = ClaimStepNavigator(steps)
            stack.goTo(result1)
            currentClaim = result

            // Ends the workflow if the new stack has no current step.
            stack.currentStep?.let(::showStep) ?: endOfWorkflow()
        } else {
            // A null result, from a missing flowId, yields a null exception, which the when below
            // maps to ReportingChannel.App.
            val exception = repositoryCallResult?.exceptionOrNull()

            val reportingChannel = when (exception) {
                is AlohomoraException.ServerUnreachable -> ReportingChannel.Device
                is AlohomoraException.Http -> ReportingChannel.Server
                else -> ReportingChannel.App
            }

            // The retry re-enters saveStepState between onContinue and onFinished. Those view calls
            // are pushed to main because the launched coroutine's context is not set here.
            navigation?.showError(reportingChannel) {
                // The retry shows a loading state, runs the whole save again, then clears the
                // loading state, so a repeated failure shows the error dialog again.
                scope.launch {
                    withContext(coroutineContextProvider.main()) {
                        view?.onContinue()
                    }
                    saveStepState()
                    withContext(coroutineContextProvider.main()) {
                        view?.onFinished()
                    }
                }
            }
        }
    }

    // Advances the stack, optionally to a given step; when no next step is returned, the claim is
    // created instead.
    private fun moveToStep(predefinedNextStep: MitaTraStep? = null) {
        val step = stack.next(predefinedNextStep)
        if (step == null) endOfWorkflow()
        else showStep(step)
    }

    // Swaps in a fresh fragment for the step, then refreshes the progress bar. numberOfSteps gets
    // the total from getProgress and progress gets the stack position.
    private fun showStep(step: MitaTraStep) {
        val controller = createStepController(step)
        view?.onControllerAttached(controller)
        view?.onProgressChanged(
            numberOfSteps = getProgress(),
            progress = getNumberOfSteps(),
            titleRes = progressTitle
        )
    }

    // Runs only for steps flagged removeAllData. It calls setCurrentStep for every MitaTraStep
    // that is not in the path up to the current step, then for the current step itself, then
    // re-resolves the stack.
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

    // Reports the navigator's position, which the progress bar uses as the filled amount.
    override fun getNumberOfSteps(): Int = stack.progress

    // Builds new fragments for every step up to the current one on each access; they are not
    // cached.
    override val controllers: List<Fragment> get() = stack.stepsUntilCurrent.map(::createStepController)

    // Steps the stack back by one. When there is nothing to undo, the summary screen opens instead
    // of a back navigation.
    override fun onNext() {
        val lastStep = stack.undo()
        if (lastStep == null) {
            navigation?.showSummary(this)
        } else {
            // Data is cleared before the back navigation so the previous step's page reflects the
            // reset storages.
            removeStepsData()
            view?.onBackPressed()
            view?.onProgressChanged(
                numberOfSteps = getProgress(),
                progress = getNumberOfSteps(),
                titleRes = progressTitle
            )
        }
    }

    override fun close() {
        view?.onClose()
    }

    override fun search(
        data: String?,
        searchRepository: SearchRepository,
        searchViewContext: SearchViewContext
    ) = view?.onSearch(data, searchRepository, searchViewContext) ?: Unit

    // Collects the current injured persons, driver cause and additional drivers so the form can
    // prevent a second driver. alreadySelectedDriver is true if any injured person has the Driver
    // role or a driver cause type is set.
    override fun addOnNewPersonAddedListener(onNewPersonAdded: (CalmeBex) -> Unit) {
        val driver = repository.getTalriRo().driver.getCauseType()
        val existingInjuredPersons = repository.getTalriRo().injuredStorage.injuredPersonsList
        val telroTra =
            repository.getPendingFlow()?.carDeclarationWithDrivers?.telroTra
        // Set only when the stored accident type is AccidentType.Alone; any other or missing value
        // gives false.
        val isAlone =
            repository.getTalriRo().accidentType.value == AccidentType.Alone
        val alreadySelectedDriver =
            existingInjuredPersons.find { it.role == PersonRole.Driver } != null ||
                    driver != null
        navigation?.openCalmeBexForm(
            calmeBexFormContext = CalmeBexFormCoordinator.CalmeBexFormContext(
                driver = driver,
                calmeBexList = existingInjuredPersons,
                additionalDrivers = telroTra,
                isAloneAccident = isAlone,
                alreadySelectedDriver
            ),
            onNewPersonAdded = onNewPersonAdded
        )
    }

    override fun addNewPersonListener(onNewPersonAdded: (ThirdPartyPerson) -> Unit) {
        navigation?.observeNewThirdParty(onNewPersonAdded)
    }

    override fun setOnNewPersonAdded(onNewPersonAdded: (WitnessPerson) -> Unit) {
        navigation?.observeNewPerson(onNewPersonAdded)
    }

    // Follows the current step, so it changes whenever the stack moves; it is null when there is
    // no current step.
    override val progressTitle: Int?
        get() = stack.currentStep?.title

    override fun onAssistanceStatusChanged(
        assistanceStatus: AssistanceAvailability,
        from: BaseOnBoardingViewModel
    ) {
        navigation?.showAssistanceStatus(assistanceStatus, this)
    }

    override fun onDestroy() {
        navigation?.showClaimEnd(this)
    }

    override fun submitPhoneNumber(phoneNumber: String) = view?.onPhoneNumberChanged(phoneNumber) ?: Unit

    // Statistics open only when a contract with declaration is stored; otherwise the call does
    // nothing. Missing statistics fall back through orDefault.
    override fun onContactPreparationDone(from: ContactPreparationViewModel) {
        val contract = repository.getTalriRo().contract.contractWithDeclaration ?: return
        val statistics = statisticsRepository.get().orDefault()
        navigation?.showStatistics(
            statistics = statistics,
            contractWithDeclaration = contract,
            from = this
        )
    }

    override fun dismiss() {
        navigation?.closeScreen()
    }

    // The completion callback runs before the wizard advances, so the caller finishes its own work
    // first.
    override suspend fun selectExclusion(
        exclusion: Exclusion?,
        from: LocationViewModel,
        completion: () -> Unit
    ) {
        completion()
        moveToStep()
    }

    // Opens the garage picker only when the contract, its id, a mapped nature and the accident
    // date all exist; if any one is missing, the call returns without feedback.
    override fun showGarageSelector(
        onGarageSelected: (Garage, Address2, GarageAppointment?) -> Unit,
        onQuit: () -> Unit
    ) {
        val contract =
            repository.getTalriRo().contract.contractWithDeclaration?.contract ?: return
        val contractId = contract.contractId ?: return
        val nature = NatureMapper.natureFromStorages(repository.getTalriRo()) ?: return
        val accidentDate = repository.getTalriRo().date.claimDate ?: return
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
        // Without a stored contract the workflow does not finish and the current screen stays as
        // it is.
        val contract = repository.getContract() ?: return
        // The step page is replaced by a provider fragment while the claim is created in the
        // background.
        view?.onControllerDetached(ClaimFlowFragmentProvider.createFragment())

        // Creation runs off the main thread, wrapped in ensureMinimumExecutionTime with 5000L. The
        // result is handled back on main because it drives navigation.
        scope.launch(coroutineContextProvider.io()) {
            ensureMinimumExecutionTime(5000L) {
                createClaimAndAppointmentIfNeeded()
            }.also { result ->
                withContext(coroutineContextProvider.main()) {
                    handleCreateResult(result, contract)
                }
            }
        }
    }

    // Returns one of three outcomes: claim creation failed, the claim was created with or without
    // a booked appointment, or the claim was created but booking failed.
    private suspend fun createClaimAndAppointmentIfNeeded(): CreationResult {
        // The created claim is cached so that a retry only books the appointment again
        val response: ClaimWithRelations =
            claimResponse ?: repository.createClaim(
                stackSteps = stack.steps,
                claimFlow = currentClaim
            )
                .apply { if (!isSuccess) return CreationResult.CreateClaimFailure }
                .getOrThrow().also { claimResponse = it }
        // The claim entity is needed both for the booking and for every screen opened afterwards.
        val claimEntity = response.claimEntity
        // Garage details come from the steps that were actually in the stack, so a garage chosen
        // on an abandoned branch does not trigger a booking.
        val mitaTra = repository.getFilteredSteps(stack.steps)
        val garage = mitaTra.garage
        val appointment = mitaTra.garageAppointment
        val address     = mitaTra.garageAppointmentAddress
        return when {
            // All three parts are needed for a booking; if any is missing, the claim counts as a
            // success without an appointment.
            garage == null || appointment == null || address == null ->
                CreationResult.Success(
                    claimEntity = claimEntity,
                    withAppointment = false
                )
            else -> {
                // A chosen garage without an id throws IllegalStateException here rather than
                // sending a booking with no garage.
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

    // Clears the loading state, then routes each outcome to its own screen or quits the flow.
    private fun handleCreateResult(result: CreationResult, contractType: ContractType) {
        view?.onCancel()
        when (result) {
            is CreationResult.Success ->
                when {
                    // A booked appointment goes to showDeclaration; a claim without an appointment
                    // goes to openDeclaration.
                    result.withAppointment ->
                        navigation?.showDeclaration(
                            buildClaimState(result.claimEntity, contractType),
                            this@MitaTraViewModel
                        )
                    else -> openDeclaration(result.claimEntity, contractType)
                }
            // Claim creation failed, so no claim was cached and the flow is left.
            CreationResult.CreateClaimFailure -> view?.onQuit()
            is CreationResult.BookAppointmentFailure -> {
                // Only an HTTP failure can carry a status; other errors give null here and fall
                // through to quit.
                val http = result.exception as? AlohomoraException.Http
                // A 409 Conflict from the booking still leads to sendDeclaration with the created
                // claim; any other booking failure quits.
                if (http?.response?.status == HttpStatusCode.Conflict) {
                    navigation?.sendDeclaration(
                        buildClaimState(result.claimEntity, contractType),
                        this@MitaTraViewModel
                    )
                } else view?.onQuit()
            }
        }
    }

    // The contract counts as compliant unless the claim is waiting for contract vouchers. Garage
    // details here come from garageStorage, not from the filtered steps used for booking.
    private fun buildClaimState(claimEntity: ClaimEntity, contractType: ContractType): ClaimState {
        val isContractCompliant =
            claimEntity.situation != ClaimStep.WaitingForContractVouchers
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

    // Closed result type, so the when in handleCreateResult must handle all three cases.
    private sealed class CreationResult {
        data object CreateClaimFailure : CreationResult()
        data class Success(
            val claimEntity: ClaimEntity,
            val withAppointment: Boolean
        ) : CreationResult()

        /**
         * Keeps the created claim so a conflict can still lead to the declaration screen.
         */
        data class BookAppointmentFailure(
            val exception: Throwable?,
            val claimEntity: ClaimEntity
        ) : CreationResult()
    }

    // Used when no appointment was booked; the claim state still carries any garage data held in
    // garageStorage.
    private fun openDeclaration(claimEntity: ClaimEntity, contractType: ContractType) {
        navigation?.openDeclaration(
            mitaTra = buildClaimState(
                claimEntity = claimEntity,
                contractType = contractType
            ),
            from = this@MitaTraViewModel
        )
    }

    // endregion
}
