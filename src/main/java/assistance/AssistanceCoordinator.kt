/*
 * Runs a multi-screen assistance flow. It builds the first screen from the origin, the navigation
 * mode and whether the user has contracts, then answers each screen's callback in one of several
 * ways: it pushes the next screen, pops, presents or dismisses a sheet, dials a number, opens an
 * external page, or reports to the listener that the flow is finished. A contract's availability
 * comes from a repository built lazily on first use, while a product type is resolved through
 * AssistanceResolver. Injection runs in init, so every lateinit field is set before any screen
 * factory or callback reads it.
 */
package assistance

import app.agreement.listener.AgreementListener
import documents.viewer.DocumentPresenter as AgreementNavigator
import app.lanrofen.listener.ReusableFileListener
import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.assistance11.AssistanceAgreement
import app.assistance11.AssistanceContext
import app.assistance11.AssistanceResolver
import app.assistance11.AssistanceLookupResult as AssistanceStatus
import app.assistance11.AssistanceLookupResult.Found
import app.assistance11.AssistanceLookupResult.MultipleMatches
import app.assistance11.AssistanceLookupResult.NoMatch
import app.assistance11.AssistanceLookupResult.NotSupported
import app.assistance11.AssistanceType
import app.assistance7.AssistanceAvailability
import app.assistance7.AssistanceAvailability.FullyAvailable
import app.assistance7.AssistanceAvailability.Unavailable
import app.assistance7.AssistanceAvailability.Unknown
import app.assistance7.AssistanceAvailability.Unsupported
import app.assistance7.AssistanceAvailability.WithWaitingPeriod
import app.assistance7.AssistanceRepository
import app.assistance.data.AssistanceLocalDataSource
import app.assistance.data2.AssistanceRemoteDataSource
import app.calls.CallEventListener
import setup.flow.SetupController
import app.chat.ChatCoordinator
import app.chat.ChatFlowLauncher
import connectivity.ConnectivityLocalDataSource
import app.contract18.ContractWithDeclaration
import app.contract.proof.toContractType
import app.contract.flow2.NordaZaNavigator as NordaZaListener
import app.contract.flow2.NordaZaView as NordaZaNavigator
import app.contract5.ContractResultRouter as ContractListListener
import app.contractlist.ContractListBaseViewModel
import contracts2.ContractsScreenFactory
import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import coordinator.NavigationMode.standalone
import coordinator.NavigationMode.withNavigation
import coroutines.CoroutineContextProvider
import assistance5.AssistanceContract
import app.database.AppDatabase
import assistance3.AssistanceErrorHandler
import app.documents.factory.ContractDocumentFactory as DocumentFlowController
import environment2.EnvironmentConfig
import app.fentaren.FentaRenFactory
import fr.melrovik.app.App
import fr.melrovik.app.commons.contract.ContractType
import garage.GarageSearchCoordinator
import app.help2.HelpScreenFactory
import app.helpers.dialPhone
import app.helpers.openAppStore
import app.helpers.openUrl
import app.assist.AssistFactory as AssistanceHomeScreenFactory
import navigation.FlowController
import navigation.Router
import app.network.client.AlohomoraClientHolder
import assistance6.AssistanceViewModelFactory
import quaveren.AssistanceView as AssistanceOverview
import preferences.AppPreferences
import product.ProductType
import ui.navigation2.PageContract
import ui.navigation2.PageNavigator
import app.repository.UserRepository
import app.fragment.nav.wrapFragment as wrap
import app.assistance9.AssistanceDispatcherContext as ServicesContext
import app.assistance9.AssistanceDispatcherContext.AssistanceDispatcherContractContext as ContractContext
import app.assistance9.AssistanceDispatcherContext.AssistanceDispatcherTypeContext as TypeContext
import app.assistance9.AssistanceDispatcherFactory as ServicesScreenFactory
import app.page.DialogFactory.PageViewType
import sheet.SheetFactory
import sheet.SheetStyle
import app.events2.EventListener as AssistanceStatusListener
import assistance.screen.AssistanceScreenFactory as AssistanceStatusScreenFactory
import app.assistance10.BaseFallbackViewModel as AssistanceStatusNavigator
import app.tracking3.AssistanceTracker as ScopedTracker
import app.assistance4.AssistanceCallback as AssistanceTypesListener
import assistance2.AssistanceScreenFactory as AssistanceTypesScreenFactory
import assistance.navigation.AssistanceContract as AssistanceNavigator
import app.update2.AppUpdateService
import app.di2.UploadService
import app.assistance5.AssistanceCallbacks as WaitingPeriodListener
import app.assistance.ui.AssistanceScreenFactory as AssistanceDetailsScreenFactory
import app.garage.item.GarageItemView as ContractsListener
import javax.inject.Inject

/**
 * Every screen factory gets this object as its callback target, so each screen reports back here.
 * When listener is null, the finishing callbacks do nothing and the flow stays on screen. In
 * standalone mode start must run before getFragment, because start is what gives the router its
 * root.
 */
class AssistanceCoordinator(
    override var router: Router,
    private val navigation: NavigationMode,
    private val tracker: EventHandler,
    private val origin: Origin = Origin.Default,
    private val listener: Listener? = null,
    private val assistanceContext: AssistanceContext,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : ContractFlow, ContractListListener, CallEventListener, PageNavigator, NordaZaListener,
    AgreementListener, ReusableFileListener, AssistanceStatusListener, AssistanceTypesListener, WaitingPeriodListener,
    ChatCoordinator.ChatListener, GarageSearchCoordinator.ExitListener {
    /**
     * Filled by App.component().inject in init, so none of these fields may be read before
     * construction completes.
     */
    @Inject lateinit var context: Context
    @Inject lateinit var dialog: AssistanceErrorHandler
    @Inject lateinit var profileRepository: UserRepository
    @Inject lateinit var fentaRenEndpoint: UploadService
    @Inject lateinit var preferences: AppPreferences
    @Inject lateinit var notifier: EnvironmentConfig
    @Inject lateinit var permissions: ConnectivityLocalDataSource
    @Inject lateinit var appUpdateService: AppUpdateService
    @Inject lateinit var appDatabase: AppDatabase
    @Inject lateinit var melrovikApi: AlohomoraClientHolder

    init {
        // Runs during construction, before the children initializer and before any lazy read of
        // presenter. If injection had not happened first, reading a lateinit field would throw
        // UninitializedPropertyAccessException.
        App.component().inject(this)
    }

    /**
     * Lazy, so the repository is built on first use, after injection has filled appDatabase and
     * melrovikApi. Only didSelectContract reads it.
     */
    private val presenter by lazy {
        val local = AssistanceLocalDataSource(appDatabase)
        // The remote source is built from the API that the shared transport exposes.
        val remote = AssistanceRemoteDataSource(melrovikApi.transport.assistanceApi())
        // No remote source when the flow is opened from home
        AssistanceRepository(local, if (origin == Origin.Home) null else remote, coroutineContextProvider)
    }

    /**
     * Starts empty, and nothing in this class adds to it.
     */
    override val children: MutableList<ListItem> = mutableListOf()

    private fun dialPhoneNumber(phoneNumber: String) {
        // dialPhone returns false when the call cannot be placed. In that case an error case that
        // carries the same number is shown on the router's navigation controller.
        if (!dialPhone(context, phoneNumber)) {
            dialog.showCase(context, AssistanceErrorHandler.AssistanceCase.CallError(phoneNumber), router.navigationController)
        }
    }

    /**
     * Reached when AssistanceResolver returns MultipleMatches, so the user can choose one of the
     * types.
     */
    private fun showAssistanceTypes(assistanceTypes: List<AssistanceType>) {
        router.push(
            AssistanceTypesScreenFactory.createAssistanceScreen(origin, assistanceTypes, tracker, this)
        )
    }

    /**
     * Uses the details screen factory with its default back button. showAssistanceDetails below
     * goes through AssistanceViewModelFactory instead.
     */
    private fun showAssistance(assistance: AssistanceContract) {
        router.push(createAssistanceDetailsScreen(assistance))
    }

    private fun showAssistanceDetails(assistance: AssistanceContract) {
        router.push(
            AssistanceViewModelFactory.createViewModel(assistance, this, tracker)
        )
    }

    /**
     * Tells the home screen whether this flow owns its own navigation stack.
     */
    private fun showAssistanceHome() {
        router.push(
            AssistanceHomeScreenFactory.createScreen(
                navigation == standalone,
                this,
                tracker
            )
        )
    }

    private fun showContext(
        context: ServicesContext
    ) {
        // The context screen is wrapped before the push, unlike the status and details screens.
        router.push(createContextScreen(context).wrap())
    }

    private fun showAgreement(agreement: AssistanceAgreement) {
        router.push(
            DocumentFlowController().create(
                context,
                agreement,
                navigation == standalone,
                this,
                tracker
            ).wrap()
        )
    }

    /**
     * contractType is null when the status comes from a product type lookup, and set when it comes
     * from a contract lookup.
     */
    private fun showAssistanceStatus(contractType: ContractType?, assistanceStatus: AssistanceStatus) {
        router.push(createStatusScreen(contractType, assistanceStatus))
    }

    private fun showContractList() {
        // Presented as a sheet that runs its own FlowController, rooted at a
        // GarageSearchCoordinator that reports onExit back here so the sheet can be dismissed.
        router.present(SheetFactory(
            SheetStyle(
                viewType = PageViewType.FragmentViewType(
                    FlowController()
                        .apply { setRoot(GarageSearchCoordinator(this, tracker, listener = this@AssistanceCoordinator), false) }
                        .fragment
                )
            )
        ).createSheet().wrap())
    }

    /**
     * Home also drops the remote availability source. ContractMemo and MitaTra bring an
     * availability resolved by the caller.
     */
    sealed class Origin {
        object Default : Origin()
        object Home : Origin()
        /**
         * The caller supplies the availability, so createInitialScreen uses it directly and never
         * queries the repository.
         */
        data class ContractMemo(val assistanceAvailability: AssistanceAvailability) : Origin()
        data class MitaTra(val assistanceAvailability: AssistanceAvailability) : Origin()
    }

    /**
     * Receives onFinished from every callback that ends the flow. The host decides what to do
     * next.
     */
    interface Listener {
        fun onFinished(from: AssistanceCoordinator)
    }

    override fun getFragment(): Fragment
        = when (navigation) {
            standalone -> router.fragment
            withNavigation -> createInitialScreen()
        }

    override fun start() {
        router.apply {
            // With navigation, the host embeds getFragment's screen itself, so nothing is set as
            // root here.
            when (navigation) {
                standalone -> setRoot(createInitialScreen().wrap())
                withNavigation -> Unit
            }
        }
    }

    override fun onContractFound(
        contract: ContractWithDeclaration,
        from: NordaZaNavigator,
    ) {
        // The same handling applies whether the contract was found or chosen elsewhere, and all of
        // it lives in onContractChosen.
        onContractChosen(contract)
    }

    override fun onCancel(from: NordaZaNavigator) {
        listener?.onFinished(this)
    }

    override fun onCallStarted(from: SetupController, phoneNumber: String) {
        dialPhoneNumber(phoneNumber)
    }

    override fun onCallEnded(from: SetupController) {
        listener?.onFinished(this)
    }

    override fun onExit(from: GarageSearchCoordinator) {
        router.dismiss()
    }

    /**
     * Once the call connects, the screen that started it is removed from the stack.
     */
    override fun onCallConnected(from: SetupController) {
        router.pop()
    }

    override fun onBack(from: NordaZaNavigator) {
        router.pop()
    }

    override fun onNextStep(from: NordaZaNavigator) {
        showAssistanceHome()
    }

    override fun onAssistanceOpened(assistance: AssistanceContract, from: ContractsListener) {
        showAssistanceDetails(assistance)
    }

    override fun onStart(from: ContractListBaseViewModel) {
        router.pop()
    }

    override fun onStop(from: ContractListBaseViewModel) {
        listener?.onFinished(this)
    }

    override fun onSourceSelected(from: AgreementNavigator) {
        listener?.onFinished(this)
    }

    override fun onSourceRemoved(from: AgreementNavigator) {
        router.pop()
    }

    override fun onAgreementDeclined(from: AssistanceOverview) {
        listener?.onFinished(this)
    }

    override fun onAgreementAccepted(from: AssistanceOverview) {
        router.pop()
    }

    override fun onAgreementDismissed(from: AssistanceOverview) {
        showContractList()
    }

    override fun onRequestCompleted(from: ContractsListener) {
        listener?.onFinished(this)
    }

    override fun onChatFinished(from: ChatCoordinator) {
        router.dismiss()
    }

    override fun onAgreementShown(agreement: AssistanceAgreement, from: AssistanceOverview) {
        showAgreement(agreement)
    }

    override fun onAgreementAccepted(agreement: AssistanceAgreement, from: NordaZaNavigator) {
        showAgreement(agreement)
    }

    override fun openItem(type: ProductType, from: PageContract) {
        // Three outcomes are possible. NotSupported and NoMatch show a status screen with no
        // contract type. MultipleMatches lists the types. Found opens a context screen whose
        // TypeContext takes mode and hasContracts from assistanceContext.
        when (val assistanceStatus = AssistanceResolver.assistanceFor(type)) {
            NotSupported, NoMatch -> showAssistanceStatus(null, assistanceStatus)
            is MultipleMatches -> showAssistanceTypes(assistanceStatus.assistanceTypes)
            is Found -> showContext(
                TypeContext(
                    assistanceStatus.assistanceType,
                    assistanceContext.mode,
                    assistanceContext.hasContracts
                )
            )
        }
    }

    override fun navigateBack(from: PageContract) {
        router.pop()
    }

    override fun navigateClose(from: PageContract) {
        listener?.onFinished(this)
    }

    override fun onNavigateBack(from: AssistanceNavigator) {
        router.pop()
    }

    override fun onAssistanceSelected(
        assistanceType: AssistanceType,
        from: AssistanceNavigator
    ) {
        // Builds the same TypeContext as a Found result in openItem, this time for the type the
        // user picked.
        showContext(TypeContext(assistanceType, assistanceContext.mode, assistanceContext.hasContracts))
    }

    override fun onDestroy(from: ContractListBaseViewModel) {
        // Pushes the help screen with its default back button.
        router.push(createDefaultScreen().wrap())
    }

    override fun onAssistanceClosed(assistance: AssistanceContract, from: ContractsListener) {
        // Reopens the contract's services context, passing the closed assistance as a
        // ContractContext.
        showContext(ContractContext(assistance, assistanceContext.mode, assistanceContext.hasContracts))
    }

    override suspend fun awaitResult(contract: ContractWithDeclaration, from: ContractListBaseViewModel) {
        // The first call builds the repository via presenter. It is looked up by contract id.
        // FullyAvailable opens a context screen and WithWaitingPeriod opens details. Unsupported
        // maps to NoMatch, while Unknown and Unavailable map to NotSupported, each shown with the
        // contract's type.
        when (val assistanceAvailability = presenter.getAvailability(contract.contract.contractId)) {
            is FullyAvailable -> showContext(
                ContractContext(
                    assistanceAvailability.assistance,
                    assistanceContext.mode,
                    assistanceContext.hasContracts
                )
            )
            is WithWaitingPeriod -> showAssistance(assistanceAvailability.assistance)
            is Unsupported -> showAssistanceStatus(contract.toContractType(), NoMatch)
            is Unknown, is Unavailable -> showAssistanceStatus(contract.toContractType(), NotSupported)
        }
    }

    override fun onCreated(from: AssistanceStatusNavigator) {
        router.pop()
    }

    override fun onSaved(from: AssistanceStatusNavigator) {
        // Opens a fixed web address through the openUrl helper on the injected context.
        context.openUrl("https://app.insurer.example")
    }

    override fun onFinished(from: AssistanceStatusNavigator) {
        // Sends the user to the app store page through the openAppStore helper.
        context.openAppStore()
    }

    override fun onOpened(from: AssistanceStatusNavigator) {
        listener?.onFinished(this)
    }

    override fun onHelpRequested(from: AssistanceNavigator) {
        listener?.onFinished(this)
    }

    override fun onWarned(from: AssistanceStatusNavigator) {
        // This coordinator is passed as two of the launch arguments. onChatFinished later
        // dismisses whatever the chat presented.
        ChatFlowLauncher.launch(context, this, router, this)
    }

    override fun onPhoneNumberSubmitted(phoneNumber: String, from: NordaZaNavigator) {
        dialPhoneNumber(phoneNumber)
    }

    override fun onRequestCancelled(from: ContractsListener) {
        router.pop()
    }

    private fun onContractChosen(contract: ContractWithDeclaration) {
        // Without a stored user, nothing is pushed and the callback ends silently.
        val user = profileRepository.getUser() ?: return
        router.push(
            FentaRenFactory.create(
                user,
                contract.carDeclarationWithDrivers?.carDeclaration?.vehicle?.licensePlate ?: "",
                fentaRenEndpoint,
                navigation == standalone,
                this,
                tracker
            )
        )
    }

    /**
     * Maps availability the same way as awaitResult, but contractType is always null and the
     * fragment is returned instead of pushed. For example, Unavailable yields a NotSupported
     * status screen.
     */
    private fun createScreenFor(from: AssistanceAvailability, displayBackButton: Boolean)
            : Fragment = when (from) {
        is FullyAvailable -> createContextScreen(
            ContractContext(from.assistance, assistanceContext.mode, assistanceContext.hasContracts),
            displayBackButton
        )
        is WithWaitingPeriod -> createAssistanceDetailsScreen(from.assistance, displayBackButton)
        is Unsupported -> createStatusScreen(null, NoMatch, displayBackButton)
        is Unknown, is Unavailable -> createStatusScreen(null, NotSupported, displayBackButton)
    }

    private fun createStatusScreen(
        contractType: ContractType?,
        assistanceStatus: AssistanceStatus,
        displayBackButton: Boolean = true
    ) = AssistanceStatusScreenFactory.createScreen(contractType, assistanceStatus, appUpdateService, this, displayBackButton, ScopedTracker(contractType, tracker))

    private fun createAssistanceDetailsScreen(
        assistance: AssistanceContract,
        displayBackButton: Boolean = true
    ) = AssistanceDetailsScreenFactory.createAssistanceScreen(assistance, displayBackButton, this, tracker)

    private fun createDefaultScreen(displayBackButton: Boolean = true)
        = HelpScreenFactory.createHelpScreen(origin, displayBackButton, tracker, this)

    private fun createAssistanceScreen(displayBackButton: Boolean)
            = ContractsScreenFactory().createScreen(assistanceContext.mode, displayBackButton, tracker, this)

    private fun createContextScreen(
        assistanceContext: ServicesContext,
        displayBackButton: Boolean = true
    ) = ServicesScreenFactory.createAssistanceScreen(assistanceContext, ScopedTracker(assistanceContext, tracker), displayBackButton, this)

    private fun createInitialScreen(): Fragment {
        // The back button shows only when a host stack sits beneath this flow. A standalone root
        // has nothing to go back to.
        val displayBackButton = navigation == withNavigation
        return when (origin) {
            is Origin.ContractMemo -> createScreenFor(origin.assistanceAvailability, displayBackButton)
            is Origin.MitaTra -> createScreenFor(origin.assistanceAvailability, displayBackButton)
            else -> when {
                // For Default or Home, hasContracts chooses the screen. For example, Home in
                // standalone mode with contracts gives the contracts list without a back button,
                // while no contracts gives the help screen.
                assistanceContext.hasContracts -> createAssistanceScreen(displayBackButton)
                else -> createDefaultScreen(displayBackButton)
            }
        }
    }
}
