package claim.flow

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.assistance11.AssistanceContext
import app.assistance7.AssistanceAvailability
import app.claim.entity.ClaimEntity
import app.claim.flow.ClaimFlowPresenter
import app.claims.calmebex.CalmeBexFormCoordinator
import app.claims.flow.ClaimFlowViewModel
import app.claims.flow.MitaTraView2
import app.claims.flow.ReportingChannel
import app.claims.viewdata.ContractInfo
import app.contract.screen4.ContractScreenFactory
import app.contract.usecase.ContractsUseCase
import app.contract18.ContractWithDeclaration
import app.database.AppDatabase
import app.dialog2.DialogController
import app.dialog11.DialogNavigator
import app.error5.MitaTraErrorFragment
import app.error5.MitaTraNavigation
import app.garage.TalmeLinPresenter
import app.garage5.ClaimGarageAppointment as GarageAppointment
import app.injured.CalmeBex
import app.network.client.AlohomoraClientHolder
import app.repository.UserRepository
import app.witness.WitnessPerson
import assistance.AssistanceCoordinator
import claim.model.DamageCause
import claims.thirdparty.ThirdPartyPerson
import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import fr.melrovik.app.App
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import local2.ContractLocalDataSource
import local2.ServicesAvailabilityLocalDataSource
import local2.StatisticsLocalDataSource
import navigation.FlowController
import navigation.Router
import region.CountryDetector
import statistics2.StatisticsRepository
import app.address.form.Address as Address2
import garage2.GSGarage as Garage
import java.time.LocalDate
import javax.inject.Inject

/**
 * Runs a claim declaration. Its screen is the MitaTraFragment that ContractScreenFactory builds for
 * the origin, with this coordinator as the screen's navigation: the garage picker, the injured
 * person form, the assistance status and the advisor appointment open on top of it, and the
 * outcome of the declaration reaches the host through listener.
 */
class ClaimFlowCoordinator(
    override val router: Router,
    private val listener: ClaimFlowListener?,
    private val origin: ClaimOrigin,
    private val tracker: EventHandler,
) : ContractFlow, MitaTraView2, MitaTraNavigation {

    /**
     * Where the declaration starts from: a new claim, or a garage (and possibly an appointment)
     * already chosen. The garage and contract it carries are kept in the claim's storages.
     */
    sealed class ClaimOrigin {
        open val garage: Garage? get() = null
        open val contract: ContractWithDeclaration? get() = null

        data object NewClaimOrigin : ClaimOrigin()

        data class ApprovedGarageOrigin(
            override val garage: Garage,
            val appointment: GarageAppointment?,
            val searchAddress: Address2,
        ) : ClaimOrigin()
    }

    interface ClaimFlowListener {
        fun onFlowFinished(from: ClaimFlowCoordinator)
        fun onClaimCompliantSelected(claim: ClaimEntity, contractType: ContractInfo, isContractCompliant: Boolean, from: ClaimFlowCoordinator)
        fun onAppointmentRequested(claim: ClaimEntity, contractType: ContractInfo, from: ClaimFlowCoordinator)
    }

    @Inject
    lateinit var context: Context
    @Inject
    lateinit var appDatabase: AppDatabase
    @Inject
    lateinit var contractsUseCase: ContractsUseCase
    @Inject
    lateinit var contractLocalDataSource: ContractLocalDataSource
    @Inject
    lateinit var servicesAvailabilityLocalDataSource: ServicesAvailabilityLocalDataSource
    @Inject
    lateinit var profileRepository: UserRepository
    @Inject
    lateinit var regionProvider: CountryDetector
    @Inject
    lateinit var statisticsRepository: StatisticsRepository
    @Inject
    lateinit var statisticsLocalDataSource: StatisticsLocalDataSource
    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    override val children: MutableList<ListItem> = mutableListOf()

    init { App.component().inject(this) }

    /** Built once, the first time the router or the host asks for it. */
    private val screen: Fragment by lazy {
        ContractScreenFactory(appDatabase).createContractScreen(
            origin, tracker, this, contractsUseCase, contractLocalDataSource,
            servicesAvailabilityLocalDataSource, profileRepository, regionProvider,
            statisticsRepository, statisticsLocalDataSource, melrovikApi, context,
        )
    }

    override fun getFragment(): Fragment = screen

    /** The declaration screen drives its own steps once shown; nothing else starts here. */
    override fun start() = Unit

    /** Pushes a child flow on this router; the declaration screen is shown again when it ends. */
    private fun startChild(child: ListItem) {
        pushCoordinator(child)
        child.start()
    }

    private fun backToDeclaration() = router.popTo(screen)

    override fun showAssistanceStatus(assistanceStatus: AssistanceAvailability, from: ClaimFlowViewModel) {
        startChild(AssistanceCoordinator(
            router = router,
            navigation = NavigationMode.withNavigation,
            tracker = tracker,
            origin = AssistanceCoordinator.Origin.MitaTra(assistanceStatus),
            listener = object : AssistanceCoordinator.Listener {
                override fun onFinished(from: AssistanceCoordinator) = backToDeclaration()
            },
            assistanceContext = AssistanceContext(hasContracts = true),
        ))
    }

    /** A garage chosen without an appointment gives the declaration nothing to keep: it counts as a quit. */
    override fun openGaragePicker(
        contractId: String,
        claimNature: DamageCause,
        claimDate: LocalDate,
        onGarageSelected: (Garage, Address2, GarageAppointment) -> Unit,
        onQuit: () -> Unit,
    ) {
        startChild(TalmeLinPresenter(
            router = router,
            navigation = NavigationMode.withNavigation,
            tracker = tracker,
            nature = claimNature,
            date = claimDate,
            contractId = contractId,
            listener = object : TalmeLinPresenter.Listener {
                override fun onAdvantagesRequestedBy(from: TalmeLinPresenter) = Unit

                override fun onGarageAppointmentChosen(garage: Garage, searchAddress: Address2, appointment: GarageAppointment?, from: TalmeLinPresenter) {
                    backToDeclaration()
                    if (appointment != null) onGarageSelected(garage, searchAddress, appointment) else onQuit()
                }

                override fun onFlowClosed(from: TalmeLinPresenter) {
                    backToDeclaration()
                    onQuit()
                }
            },
        ))
    }

    /** The form runs on its own router, shown as a dialog over the declaration. */
    override fun openCalmeBexForm(
        calmeBexFormContext: CalmeBexFormCoordinator.CalmeBexFormContext,
        onNewPersonAdded: (CalmeBex) -> Unit,
    ) {
        val formRouter = FlowController()
        val form = CalmeBexFormCoordinator(formRouter, calmeBexFormContext, object : CalmeBexFormCoordinator.CalmeBexListener {
            override fun onCalmeBexSelected(person: CalmeBex?, from: CalmeBexFormCoordinator) {
                router.dismiss()
                person?.let(onNewPersonAdded)
            }
        }, tracker)
        val dialog = DialogController(context)
        dialog.setDialogType(DialogController.DialogType.NavigationType(formRouter.navigationController))
        attachCoordinator(form)
        router.showDialog(dialog) { detachCoordinator(form) }
        form.start()
    }

    override fun openDeclaration(mitaTra: MitaTraGarage, from: ClaimFlowViewModel) {
        listener?.onClaimCompliantSelected(mitaTra.claim, mitaTra.contractType, mitaTra.isContractCompliant, this)
    }

    /** Back from the first step asks before leaving the declaration. */
    override fun showSummary(from: ClaimFlowViewModel) {
        DialogNavigator().show(context, DialogNavigator.DialogCase.PreventQuit(
            positiveCompletion = { listener?.onFlowFinished(this) },
        ), router.navigationController)
    }

    /** The claim is made but its appointment could not be booked: the host shows the claim to book again. */
    override fun sendDeclaration(mitaTra: MitaTraGarage, from: ClaimFlowViewModel) {
        listener?.onAppointmentRequested(mitaTra.claim, mitaTra.contractType, this)
    }

    /** Opens the advisor appointment booking for the declared contract. */
    override fun showStatistics(statistics: Statistics, contractWithDeclaration: ContractWithDeclaration, from: ClaimFlowViewModel) {
        startChild(ClaimFlowPresenter(
            router = router,
            origin = ClaimFlowPresenter.Origin.ClaimOrigin(
                contractIdentifier = contractWithDeclaration.contract.contractId,
                contractReference = contractWithDeclaration.contract.contractNumber,
            ),
            statistics = statistics,
            tracker = tracker,
            listener = object : ClaimFlowPresenter.ClaimListener {
                override fun onClosed(from: ClaimFlowPresenter) = backToDeclaration()
                override fun onFinished(from: ClaimFlowPresenter) = backToDeclaration()
            },
        ))
    }

    override fun closeScreen() = router.pop()

    override fun showClaimEnd(from: ClaimFlowViewModel) {
        listener?.onFlowFinished(this)
    }

    /** The witness and third party forms hand their persons back through these. */
    private var onNewWitness: ((WitnessPerson) -> Unit)? = null
    private var onNewThirdParty: ((ThirdPartyPerson) -> Unit)? = null

    override fun observeNewPerson(onNewPersonAdded: (WitnessPerson) -> Unit) {
        onNewWitness = onNewPersonAdded
    }

    override fun observeNewThirdParty(onNewPersonAdded: (ThirdPartyPerson) -> Unit) {
        onNewThirdParty = onNewPersonAdded
    }

    /** The step to run again when the error screen's retry is tapped. */
    private var retry: (() -> Unit)? = null

    override fun showError(errorType: ReportingChannel, retryCompletion: () -> Unit) {
        retry = retryCompletion
        router.push(MitaTraErrorFragment.newInstance(tracker, this, errorType))
    }

    override fun navigateToDeclaration(from: MitaTraErrorFragment) {
        backToDeclaration()
        retry?.invoke()
    }

    override fun navigateToClaims(from: MitaTraErrorFragment) {
        listener?.onFlowFinished(this)
    }

    /** The chat is reached through the assistance flow, over the declaration. */
    override fun navigateToContact(from: MitaTraErrorFragment) {
        startChild(AssistanceCoordinator(
            router = router,
            navigation = NavigationMode.withNavigation,
            tracker = tracker,
            origin = AssistanceCoordinator.Origin.Default,
            listener = object : AssistanceCoordinator.Listener {
                override fun onFinished(from: AssistanceCoordinator) = backToDeclaration()
            },
            assistanceContext = AssistanceContext(hasContracts = true),
        ))
    }

    override fun navigateBack(from: MitaTraErrorFragment) = backToDeclaration()

    /** The appointment is booked with the claim: the host shows the claim. */
    override fun showDeclaration(mitaTra: MitaTraGarage, from: ClaimFlowViewModel) {
        listener?.onAppointmentRequested(mitaTra.claim, mitaTra.contractType, this)
    }
}
