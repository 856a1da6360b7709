/*
 * Runs the screens for managing one contract, identified by contractId, and acts as the navigation
 * target for every screen and sub-flow it opens. getFragment picks the root screen from origin.
 * After that, each callback does one of four things: it pushes a fragment wrapped by
 * FragmentWrappers onto router, creates a child coordinator that is attached and navigated to,
 * removes a known fragment type from the router's fragment manager, or reports the outcome upward
 * through ContractManagementListener. The injected repositories and data sources are shared state
 * that is passed into most screen factories, together with this coordinator.
 */
package app.contract.management

import android.content.Context
import androidx.fragment.app.Fragment
import peltaFen.OfferPresenter as ObvaNixCoordinator
import app.amendment.eldetec.EldeTecCoordinator
import obvanix.AMDTObvaNixContractContext as ObvaNixContractContext
import app.talsabex.AMDTTalsaBexContractContext
import analytics.EventHandler
import app.attachment.AttachmentFragmentFactory
import beneficiaries.BeneficiariesListContract
import app.beneficiaries.BeneficiariesListFactory
import app.beneficiaries2.BeneficiariesListFragment
import app.beneficiaries.DocumentListener
import app.memberdetail.BeneficiaryId
import app.memberdetail.factory.MemberDetailFactory
import nordaza.NordaZaCoordinator as CarSwapCoordinator
import app.chat.ChatCoordinator
import app.chat.ChatFlowLauncher
import app.checkbox.AvatarColor
import app.lanretor.SyveFenBaseViewModel
import syvefen.confirmation.SyveFenConfirmationFactory
import syvefen.confirmation.SyveFenNavigation
import syvefen.confirmation.SyveFenViewModel
import app.claim.flow.ClaimFlowPresenter
import contract.attachment.AttachmentType
import contract.coordinator.ContractCoordinator
import contract.detail.ContractDetailCoordinator
import app.contract.documents2.ContractDocumentsUseCase
import contract.events.ContractEventListener
import bellania.TalvoRoListener
import coordinator.ContractFlow
import coordinator.ListItem
import app.contracts.entity.ContractDocumentType
import contractmanagement.ContractFragmentFactory
import app.contract.management2.ContractManagementFragment
import contract.management2.ContractManagementViewModel
import app.contract18.ContractWithDeclaration
import app.contract.usecase.ContractsUseCase
import coroutines.CoroutineContextProvider
import app.database.AppDatabase
import app.tabs.DeeplinkHandler
import app.deeplink.InsuranceProduct
import app.dialog2.DialogController
import app.disaster.navigation.DisasterNavigation
import app.lanrofen.listener.ReusableFileListener
import documents.screen.DocumentScreenFactory
import navigation.DocumentNavigator
import documents.viewer.DocumentPresenter
import app.documentviewer.DocumentSource
import app.documents.viewer.DocumentViewerInjector
import app.documentviewer.ToolbarData
import quote.exclusion5.Exclusion as DriverExclusion
import quote.exclusion5.DriverExclusionFactory
import app.driverslist.DriversListFactory
import app.driver2.DriversListFragment
import app.exclusion2.BaseVelveNexModel
import app.housing.navigation.ExclusionFactory
import eligibility2.ExclusionCategory
import app.filepicker.ImagePickerResult
import app.contract7.NordaZaPresenter
import app.helpers.openUrl
import app.helpers.shareText
import app.syvefen.SyveFenFactory
import syvefen.ChildContract
import memberdetail.viewmodel.MemberDetailViewModel
import navigation.FlowController as FragmentController
import fragment.FragmentHolder
import app.fragment.nav.FragmentWrappers
import navigation.Router
import app.network.client.AlohomoraClientHolder
import app.proof.ContractRemoteDataSource
import app.quote.exclusion2.QuoteExclusionChoice
import app.quote.navigation3.QuoteVelreNoFactory
import ui.navigation.NavigationHost as QuoteVelveNexModel
import local2.ContractLocalDataSource
import app.repository.ServicesAvailabilityRepository
import statistics2.StatisticsRepository
import app.repository.UserRepository
import app.household.HouseholdSharingPresenter as TalveVioCoordinator
import app.factory2.ServicesAvailabilityUseCase
import app.tracking3.EldeTecTracker
import app.tracking3.CarSwapEventTracker
import app.tracking3.ContractTracker
import app.tracking3.SubProductTypeTracker
import app.tracking3.ContractOrigin as TrackingOrigin
import app.tracking3.WorkflowTracker2 as WorkflowTracker
import contract.share.PrivaLinInvitation
import invitation2.SharingInvitationFactory
import invitation.InvitationListener
import ui.invitation.InvitationViewModel
import messaging.Notifier
import app.housing2.DriverProfile
import product.ProductType
import app.ui.transitions.NavigationListener
import documentupload.DocumentUploadCoordinator
import app.upload.FileUploadRepository
import app.contract.flow4.AlveNexCoordinator
import app.wallet.driverslist.BaseViewModel
import app.wallet.driverslist.ProfileListener
import contract.management.ContractAction
import fr.melrovik.app.App
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Built once per contract. origin chooses the first screen, and deepLinkListener may be null
 * because it is only handed on to sub-flows. router is a var overridden from ContractFlow, so
 * every navigation below reads its current value rather than a copy taken at construction.
 */
class ContractManagementCoordinator(
    private val contractId: String,
    private val origin: ContractOrigin,
    private val deepLinkListener: DeeplinkHandler?,
    override var router: Router,
    private val listener: ContractManagementListener,
    private val tracker: EventHandler,
) : ContractFlow,
    ContractEventListener,
    AlveNexCoordinator.NordaZaListener,
    NavigationListener,
    CarSwapCoordinator.NordaZaListener,
    NordaZaPresenter.NordaZaListener,
    ProfileListener,
    DocumentListener,
    ContractCoordinator.Listener,
    ReusableFileListener,
    DisasterNavigation,
    ChatCoordinator.ChatListener,
    EldeTecCoordinator.EldeTecListener,
    DocumentNavigator,
    ClaimFlowPresenter.ClaimListener,
    InvitationListener,
    TalvoRoListener,
    SyveFenNavigation,
    Notifier {

    /**
     * Injection runs inside the constructor, so the lateinit fields below are set before any
     * screen built by this coordinator can call back into it.
     */
    init {
        App.component().inject(this)
    }

    /**
     * Used to read resources, open URLs, share text and build the upload dialog, besides being
     * passed to screen factories.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var profileRepository: UserRepository

    /**
     * Handed to screen factories under several parameter names (melrovikApi, apiHolder, api).
     */
    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var contractLocalDataSource: ContractLocalDataSource

    @Inject
    lateinit var contractRepository: ContractRemoteDataSource

    @Inject
    lateinit var contractsUseCase: ContractsUseCase

    /**
     * Read only when an EldeTec amendment becomes ready, to feed the statistics flow.
     */
    @Inject
    lateinit var statisticsRepository: StatisticsRepository

    /**
     * Used only by addDriver to build practice certificate attachment screens.
     */
    @Inject
    lateinit var attachmentUploadRepository: FileUploadRepository

    @Inject
    lateinit var servicesAvailabilityRepository: ServicesAvailabilityRepository

    @Inject
    lateinit var servicesAvailabilityUseCase: ServicesAvailabilityUseCase

    @Inject
    lateinit var vehicleUseCase: ContractDocumentsUseCase

    /**
     * Child list required by ContractFlow; it starts empty and this class never writes to it
     * directly.
     */
    override val children: MutableList<ListItem> = ArrayList()


    /**
     * Builds the root without pushing anything onto router. None gives the contract management
     * screen, while DriversList and Beneficiaries give the same list fragments that
     * openDriversList and openBeneficiaries push later.
     */
    override fun getFragment(): Fragment {
        return when (origin) {
            ContractOrigin.None -> createContractFragment()
            ContractOrigin.DriversList -> createDriversList()
            // As in openBriroNoFlow, the presenter is registered in this coordinator's
            // list. Its fragment becomes the root that this flow returns.
            ContractOrigin.BriroNo -> {
                val nordaZa = createBriroNo()
                attachCoordinator(nordaZa)
                nordaZa.getFragment()
            }
            ContractOrigin.Beneficiaries -> createBeneficiaries()
        }
    }

    /**
     * The three ContractManagementViewModel exits map to different owner calls: back goes to
     * onBack, cancel to onInsuranceBack and confirm to onDriversBack.
     */
    override fun onBackPressed(from: ContractManagementViewModel) {
        listener.onBack(this)
    }

    override fun onCancel(from: ContractManagementViewModel) {
        listener.onInsuranceBack(this)
    }

    override fun onConfirm(from: ContractManagementViewModel) {
        listener.onDriversBack(this)
    }

    /**
     * Removing a driver ends the whole flow through the owner, whereas dismissing the drivers list
     * only goes back one screen.
     */
    override fun onDriverRemoved(from: BaseViewModel) {
        listener.onBack(this)
    }

    override fun onDriversDismissed(from: BaseViewModel) {
        router.goBack()
    }

    /**
     * Opens member detail for a driver with this coordinator as navigation; the
     * MemberDetailViewModel callbacks further down receive its results.
     */
    override fun onDriverColorRequested(
        from: BaseViewModel,
        driverId: Long,
        color: AvatarColor,
    ) {
        // Colour changes for a driver and for a beneficiary share one factory and differ only in
        // the BeneficiaryId variant.
        val fragment = MemberDetailFactory.create(
            context = context,
            memberContext = BeneficiaryId.TalsaBex(driverId, color),
            appDatabase = appDatabase,
            melrovikApi = melrovikApi,
            profileRepository = profileRepository,
            contractLocalDataSource = contractLocalDataSource,
            servicesAvailabilityRepository = servicesAvailabilityRepository,
            navigation = this,
            tracker = tracker,
        )
        router.navigateTo(FragmentWrappers.wrapFragment(fragment))
    }

    /**
     * Starts the accompanied-driver flow for the given contract, with a context derived from the
     * contract and its declaration.
     */
    override fun startObvaNix(contractWithDeclaration: ContractWithDeclaration, from: BaseViewModel) {
        val flowContext = ObvaNixCoordinator.Origin.Contract(
            ObvaNixContractContext.fromContract(contractWithDeclaration)
        )
        // This local shadows the tracker property only from this point on, so the inner tracker on
        // the same line is still the injected EventHandler. It is wrapped with the Car product
        // type and the Accompanied profile value.
        val tracker = SubProductTypeTracker(WorkflowTracker(tracker, ProductType.Car), DriverProfile.Accompanied.value)

        // Both results first remove the drivers list if it is shown; onAdditional then also opens
        // the upload screen for the next driver's certificate.
        val coordinator = ObvaNixCoordinator(router, flowContext, tracker, object : ObvaNixCoordinator.ResultListener {
            override fun onResult(from: ObvaNixCoordinator) {
                popDriversFragment()
            }

            override fun onAdditional(from: ObvaNixCoordinator) {
                popDriversFragment()

                // The number of accompanied drivers already declared becomes the zero-based slot
                // of the new one. For example, with two declared drivers the index is 2, which
                // selects ObvaNixPracticeCertificate3. A missing declaration or driver list counts
                // as 0.
                val numberOfObvaNix = contractWithDeclaration.carDeclarationWithDrivers
                    ?.accompaniedDrivers?.size
                    ?: 0

                addDriver(numberOfObvaNix)
            }
        })
        // The coordinator is attached before navigation and the same attach is passed to the
        // router as its callback. start() comes last, after navigation has been requested.
        attachCoordinator(coordinator)
        router.navigateTo(coordinator) { attachCoordinator(coordinator) }
        coordinator.start()
    }

    /**
     * Beneficiary colours use the Child member variant, while drivers in onDriverColorRequested
     * use TalsaBex.
     */
    override fun onCarColorSelected(id: Long, color: AvatarColor, from: BeneficiariesListContract) {
        openCarColor(id, color)
    }

    /**
     * Either shows an exclusion screen or starts the secondary-driver flow, depending on what
     * DriverExclusionFactory returns for telroTraCount.
     */
    private fun startTalveVio(
        contract: ContractWithDeclaration,
        telroTraCount: Int,
        compliantContract: Boolean,
    ) {
        val maxDriverCount = DriverExclusionFactory.create(telroTraCount)
        // Only a DriverExclusion result diverts to showExclusion; every other result builds the
        // flow context from the contract, count and compliance flag.
        when (maxDriverCount) {
            is DriverExclusion -> showExclusion(maxDriverCount)
            else -> {
                val flowContext = AMDTTalsaBexContractContext(contract, telroTraCount, compliantContract)
                val tracker = SubProductTypeTracker(WorkflowTracker(tracker, ProductType.Car), DriverProfile.Secondary.value)

                val coordinator = TalveVioCoordinator(router, flowContext, tracker, object : TalveVioCoordinator.Listener {
                    // If a drivers list is on screen, it is removed and nothing else happens.
                    // Otherwise the contract screen is removed and a fresh drivers list is pushed,
                    // so the user ends on the list either way.
                    override fun onAccepted(from: TalveVioCoordinator) {
                        if (!popDriversFragment()) {
                            popContractFragment()
                            openDriversList()
                        }
                    }

                    // Uses the same fallback as onAccepted but does not reopen the list, so the
                    // user returns below the contract screen.
                    override fun onDismissed(from: TalveVioCoordinator) {
                        if (!popDriversFragment()) {
                            popContractFragment()
                        }
                    }
                })
                attachCoordinator(coordinator)
                router.navigateTo(coordinator) { attachCoordinator(coordinator) }
                coordinator.start()
            }
        }
    }

    /**
     * Passes the arguments through unchanged; the from view model is not needed to pick the flow.
     */
    override fun onTelroTraRequested(
        contract: ContractWithDeclaration,
        telroTraCount: Int,
        compliantContract: Boolean,
        from: BaseViewModel,
    ) {
        startTalveVio(contract, telroTraCount, compliantContract)
    }


    override fun onExclusionSelected(exclusion: ExclusionCategory, from: ContractManagementViewModel) {
        val fragment = ExclusionFactory.createFragment(this, tracker)
        router.navigateTo(FragmentWrappers.wrapFragment(fragment))
    }

    override fun onUrlClicked(url: String, from: ContractManagementViewModel) {
        context.openUrl(url)
    }

    override fun onProductClicked(product: InsuranceProduct, from: ContractManagementViewModel) {
        listener.onProductSelectedFrom(product, this)
    }

    /**
     * A finished BriroNo presenter is reported upward as a car product selection, with a new
     * InsuranceProduct.Car().
     */
    override fun onFinished(from: NordaZaPresenter) {
        listener.onProductSelectedFrom(InsuranceProduct.Car(), this)
    }

    override fun onAmendmentCancelled(from: NordaZaPresenter) {
        listener.onInsuranceBack(this)
    }

    override fun onConfirmed(from: NordaZaPresenter) {
        listener.onExclusionBack(this)
    }

    /**
     * Shows the upload confirmation in a dialog instead of pushing a screen. The upload
     * coordinator gets its own FragmentController as router, separate from this flow's router. It
     * starts in the AlreadyPicked state, so the image and attachment are already chosen, and
     * onCompleted is reached only through AttachmentPickerCallback.
     */
    override fun showConfirmation(imagePickerResult: ImagePickerResult, attachment: AttachmentType, onCompleted: (ImagePickerResult, AttachmentType) -> Unit) {
        val data = FragmentController()
        val coordinator = DocumentUploadCoordinator(
            router = data,
            tracker = tracker,
            workflow = DocumentUploadCoordinator.WorkflowState.AlreadyPicked(
                imagePickerResult = imagePickerResult,
                attachment = attachment,
            ),
            navigation = AttachmentPickerCallback(onCompleted = onCompleted, coordinator = this),
        )

        // Here start() runs before the dialog is shown, whereas the screen flows above call
        // start() after navigateTo.
        val dialog = DialogController(context)
        dialog.setDialogType(DialogController.DialogType.NavigationType(coordinator))
        attachCoordinator(coordinator)
        coordinator.start()

        router.showDialog(dialog) { attachCoordinator(coordinator) }
    }

    /**
     * Sends upload results back to the caller. Both paths dismiss through the outer coordinator's
     * router, which is the router that showed the dialog.
     */
    private inner class AttachmentPickerCallback(
        private val onCompleted: (ImagePickerResult, AttachmentType) -> Unit,
        private val coordinator: ContractManagementCoordinator,
    ) : DocumentUploadCoordinator.Navigation {
        override fun onFinish(from: DocumentUploadCoordinator) {
            this.coordinator.router.dismiss()
        }

        override fun onImagePicked(
            from: DocumentUploadCoordinator,
            imagePickerResult: ImagePickerResult,
            attachment: AttachmentType?,
        ) {
            // A null attachment skips onCompleted but still dismisses the dialog.
            attachment?.let { onCompleted(imagePickerResult, it) }
            this.coordinator.router.dismiss()
        }
    }

    /**
     * Opens a viewer that resolves the local filePath, with a titled toolbar and a back button;
     * this coordinator is the viewer's navigation.
     */
    override fun viewDocument(filePath: String, attachmentType: AttachmentType) {
        val title = context.resources.getString(2131957251)
        val imagePickerInjector = DocumentViewerInjector()
        val fragment = imagePickerInjector.createScreen(
            source = DocumentSource.Resolve(path = filePath),
            toolbarData = ToolbarData(
                title = title,
                hasBackButton = true,
            ),
            tracker = this.tracker,
            navigation = this,
        )
        router.navigateTo(FragmentWrappers.wrapFragment(fragment))
    }

    /**
     * back removes one screen, while home below clears back to the root.
     */
    override fun back() {
        router.goBack()
    }

    /** Home leaves the document screens for the flow's root. */
    override fun home() {
        router.popToRoot()
    }

    /**
     * Opens chat with a one-off listener that only dismisses it, which has the same effect as
     * onChatFinished below.
     */
    override fun onRight(from: BaseVelveNexModel) {
        ChatFlowLauncher.launch(context = context, coordinator = this, router = router, listener = object : ChatCoordinator.ChatListener {
            override fun onChatFinished(from: ChatCoordinator) {
                router.dismiss()
            }
        })
    }

    /**
     * Leaving to the left ends the flow through onInsuranceBack, while reset only goes back one
     * screen.
     */
    override fun onLeft(from: BaseVelveNexModel) {
        this.listener.onInsuranceBack(this)
    }

    override fun onReset(from: BaseVelveNexModel) {
        router.goBack()
    }

    /**
     * Confirming a selection pushes the confirmation screen, again with this coordinator as
     * navigation.
     */
    override fun onSelectionConfirmed(from: SyveFenBaseViewModel) {
        val fragment = SyveFenConfirmationFactory.create(this, tracker)
        router.navigateTo(FragmentWrappers.wrapFragment(fragment))
    }

    override fun navigateBack(from: SyveFenViewModel) {
        router.goBack()
    }

    /**
     * Removes the beneficiaries list if one is shown. The Boolean result is ignored, so nothing
     * happens when no list is present.
     */
    override fun onSelectionChanged(from: SyveFenBaseViewModel) {
        popBeneficiariesFragment()
    }

    /**
     * AlveNex, CarAddressModification, BriroNo, EldeTec and Dalbeno start child coordinators,
     * while DriversList and Beneficiaries push plain fragments onto router.
     */
    override fun onTypeSelected(type: ContractAction, from: ContractManagementViewModel) {
        when (type) {
            ContractAction.AlveNex -> startAlveNex()
            ContractAction.CarAddressModification -> startCarAddressChange()
            ContractAction.BriroNo -> openBriroNoFlow()
            ContractAction.DriversList -> openDriversList()
            ContractAction.Beneficiaries -> openBeneficiaries()
            ContractAction.EldeTec -> startEldeTec()
            ContractAction.Dalbeno -> startDalbeno()
        }
    }

    /**
     * This is the only branch of onTypeSelected that builds a ContractDetailCoordinator.
     */
    private fun startDalbeno() {
        // Dalbeno is handled by the contract detail flow for the same contractId.
        val coordinator = ContractDetailCoordinator(router, contractId, tracker)
        attachCoordinator(coordinator)
        router.navigateTo(coordinator) { attachCoordinator(coordinator) }
        coordinator.start()
    }

    /**
     * Home, detail and list from this screen all go back one screen; only help below opens chat.
     */
    override fun navigateToHome(from: QuoteVelveNexModel) {
        router.goBack()
    }

    override fun navigateToDetail(from: QuoteVelveNexModel) {
        router.goBack()
    }

    override fun navigateToList(from: QuoteVelveNexModel) {
        router.goBack()
    }

    override fun navigateToHelp(from: QuoteVelveNexModel) {
        // Passes this coordinator as the chat listener, so onChatFinished dismisses the chat.
        ChatFlowLauncher.launch(context = context, coordinator = this, router = router, listener = this)
    }

    override fun onChatFinished(from: ChatCoordinator) {
        router.dismiss()
    }

    /**
     * Starts a ContractCoordinator for the same contract with the Dashboard origin. Its onFinished
     * and onDocumentOpened results come back to this coordinator.
     */
    override fun onDocumentRequested(from: BeneficiariesListContract) {
        val coordinator = ContractCoordinator(contractId = contractId, origin = ContractCoordinator.ContractOrigin.Dashboard, router = router, listener = this, tracker = tracker)
        attachCoordinator(coordinator)
        router.navigateTo(coordinator) { attachCoordinator(coordinator) }
        coordinator.start()
    }

    override fun onPaymentRequested(from: BeneficiariesListContract) {
        router.goBack()
    }

    override fun onBackPressed(from: BeneficiariesListContract) {
        listener.onBack(this)
    }

    /**
     * Tries to remove the beneficiaries list first and removes the contract screen only when no
     * list is shown, so exactly one of the two is removed when present.
     */
    override fun onFinished(from: ContractCoordinator) {
        if (!popBeneficiariesFragment()) {
            popContractFragment()
        }
    }

    /**
     * The car swap flow maps close to onInsuranceBack and completion to onExclusionBack, the same
     * mapping used for the AlveNex completion further down.
     */
    override fun onFlowClosed(flow: CarSwapCoordinator) {
        listener.onInsuranceBack(this)
    }

    override fun onFlowCompleted(flow: CarSwapCoordinator) {
        listener.onExclusionBack(this)
    }

    /**
     * Selecting a contract in either AlveNex or EldeTec ends with onInvitationDone.
     */
    override fun onContractSelected(contract: ContractWithDeclaration?, from: AlveNexCoordinator) {
        listener.onInvitationDone(this)
    }

    /**
     * Choosing or removing a document source both just return one screen.
     */
    override fun onSourceSelected(from: DocumentPresenter) {
        router.goBack()
    }

    override fun onSourceRemoved(from: DocumentPresenter) {
        router.goBack()
    }

    override fun onContractReloaded(from: AlveNexCoordinator) {
        listener.onInsuranceBack(this)
    }

    override fun onSwapCancelled(from: AlveNexCoordinator) {
        listener.onBack(this)
    }

    override fun stopAllCoordinators() {}

    override fun start() {}

    /**
     * Closing and finishing the claim flow both remove the contract screen with animation.
     */
    override fun onClosed(from: ClaimFlowPresenter) {
        popContractFragment()
    }

    /**
     * Starts the contract refresh in a new coroutine scope without waiting for it and goes back at
     * once, so the previous screen can appear before the fetch completes.
     */
    override fun requestNext() {
        CoroutineScope(CoroutineContextProvider().context()).launch { contractsUseCase.fetchContracts() }

        router.goBack()
    }

    override fun onContractSelected(contract: ContractWithDeclaration?, from: EldeTecCoordinator) {
        listener.onInvitationDone(this)
    }

    override fun onFinished(from: ClaimFlowPresenter) {
        popContractFragment()
    }

    /**
     * Opens a fixed help article through openUrl.
     */
    override fun openFaq(from: BeneficiariesListContract) {
        context.openUrl("https://faq.example/articles/gnral/comment-rgler-un-impay/67ffd4d5f45cda4198267f19")
    }

    /**
     * A finished EldeTec flow is reported upward as a House product selection.
     */
    override fun onEldeTecDone(from: EldeTecCoordinator) {
        listener.onProductSelectedFrom(InsuranceProduct.House, this)
    }

    override fun onExitRequested(from: EldeTecCoordinator) {
        listener.onInsuranceBack(this)
    }

    /**
     * Removes the contract screen without animation, then starts the claim flow with the locally
     * stored contract and the current statistics. If statistics are null, nothing opens after the
     * removal.
     */
    override fun onAmendmentReady(from: EldeTecCoordinator) {
        popContractFragment(false)
        startStatisticsFlow(contractLocalDataSource.findContract(contractId), statisticsRepository.get())
    }

    override fun onAmendmentCancelled(from: EldeTecCoordinator) {
        popContractFragment()
    }

    override fun onFlowCompleted(from: AlveNexCoordinator) {
        listener.onExclusionBack(this)
    }

    // Each accompanied driver slot has its own practice certificate attachment.
    private fun addDriver(index: Int) {
        // Indices 0 to 4 map to the five certificate types. Any other index, including a count of
        // five or more, throws IllegalStateException through error().
        val attachmentType = when (index) {
            0 -> AttachmentType.ObvaNixPracticeCertificate1
            1 -> AttachmentType.ObvaNixPracticeCertificate2
            2 -> AttachmentType.ObvaNixPracticeCertificate3
            3 -> AttachmentType.ObvaNixPracticeCertificate4
            4 -> AttachmentType.ObvaNixPracticeCertificate5
            else -> error("Should not have been able to added a sixth driver")
        }
        // The upload screen uses this coordinator as navigation and attachmentUploadRepository for
        // uploads, keyed by contractId.
        val fragment = AttachmentFragmentFactory.createAttachmentFragment(
            contractId = contractId,
            attachment = attachmentType,
            navigation = this,
            attachmentUploadRepository = attachmentUploadRepository,
            tracker = tracker,
        )
        router.navigateTo(FragmentWrappers.wrapFragment(fragment))
    }

    /**
     * Passes deepLinkListener on unchanged and tags the car swap tracker with the Contract origin.
     * The coordinator is attached and navigated to, with no start() call here.
     */
    private fun startAlveNex() {
        val coordinator = AlveNexCoordinator(
            contractId = contractId,
            router = router,
            deeplinkListener = deepLinkListener,
            tracker = CarSwapEventTracker(TrackingOrigin.Contract, tracker),
            listener = this,
        )
        attachCoordinator(coordinator)
        router.navigateTo(coordinator) { attachCoordinator(coordinator) }
    }

    /**
     * Shows a contract document identified by type and url, using this coordinator as navigation.
     */
    private fun openDocument(documentType: ContractDocumentType, url: String) {
        val fragment = DocumentScreenFactory().create(
            context = context,
            documentType = documentType,
            url = url,
            navigation = this,
            tracker = tracker,
        )
        router.navigateTo(FragmentWrappers.wrapFragment(fragment))
    }

    override fun onDocumentOpened(documentUrl: String, documentType: ContractDocumentType, from: ContractCoordinator) {
        // Removes the beneficiaries list without animation before pushing the document, so the
        // document takes the list's place on the stack.
        popBeneficiariesFragment(false)
        openDocument(documentType, documentUrl)
    }

    /**
     * Wraps tracker in EldeTecTracker; as with startAlveNex, no start() call follows the
     * navigation.
     */
    private fun startEldeTec() {
        val eldeTecCoordinator = EldeTecCoordinator(
            contractId = contractId,
            router = router,
            tracker = EldeTecTracker(tracker),
            listener = this,
        )
        attachCoordinator(eldeTecCoordinator)
        router.navigateTo(eldeTecCoordinator) { attachCoordinator(eldeTecCoordinator) }
    }

    /**
     * The CarAddressModification action starts a CarSwapCoordinator, which receives the raw
     * tracker without a wrapper.
     */
    private fun startCarAddressChange() {
        val coordinator = CarSwapCoordinator(
            contractId = contractId,
            router = router,
            deeplinkListener = deepLinkListener,
            tracker = tracker,
            listener = this,
        )
        attachCoordinator(coordinator)
        router.navigateTo(coordinator) { attachCoordinator(coordinator) }
    }

    /**
     * Returns early when statistics are null. A null contract still starts the flow, but with a
     * null contract id and a null contract number in the origin.
     */
    private fun startStatisticsFlow(contract: ContractWithDeclaration?, statistics: Statistics?) {
        if (statistics == null) return
        val origin = ClaimFlowPresenter.Origin.SubscriptionOrigin(contractIdentifier = contract?.contract?.contractId, contractReference = contract?.contract?.contractNumber)
        val coordinator = ClaimFlowPresenter(router, origin, statistics, tracker, listener = this)

        attachCoordinator(coordinator)
        router.navigateTo(coordinator) { attachCoordinator(coordinator) }
        coordinator.start()
    }

    /**
     * The contract management root used for ContractOrigin.None.
     */
    private fun createContractFragment(): Fragment {
        return ContractFragmentFactory.createFragment(
            contractId = contractId,
            contractLocalDataSource = contractLocalDataSource,
            servicesAvailabilityRepository = servicesAvailabilityRepository,
            tracker = tracker,
            navigation = this,
        )
    }

    /**
     * Unlike the BriroNo branch of getFragment, this pushes the presenter through router instead
     * of returning its fragment.
     */
    private fun openBriroNoFlow() {
        val coordinator = createBriroNo()
        attachCoordinator(coordinator)

        router.navigateTo(coordinator) { attachCoordinator(coordinator) }
    }

    /**
     * Builds a new presenter on each call. Its ContractTracker gets the contract looked up in
     * local storage at creation time.
     */
    private fun createBriroNo() = NordaZaPresenter(
        contractId = contractId,
        router = router,
        deeplinkListener = deepLinkListener,
        tracker = ContractTracker(contractLocalDataSource.findContract(contractId), tracker),
        listener = this,
    )

    private fun openDriversList() {
        val fragment = createDriversList()
        router.navigateTo(FragmentWrappers.wrapFragment(fragment))
    }

    /**
     * Shared by getFragment and openDriversList, so the root and the pushed list are built the
     * same way.
     */
    private fun createDriversList(): DriversListFragment {
        return DriversListFactory.create(
            contractId = contractId,
            appDatabase = appDatabase,
            listener = this,
            contractLocalDataSource = contractLocalDataSource,
            userRepository = profileRepository,
            servicesAvailabilityRepository = servicesAvailabilityRepository,
            servicesAvailabilityUseCase = servicesAvailabilityUseCase,
            apiHolder = melrovikApi,
            tracker = tracker,
        )
    }

    private fun openBeneficiaries() {
        val fragment = createBeneficiaries()
        router.navigateTo(FragmentWrappers.wrapFragment(fragment))
    }

    /**
     * Shared by getFragment and openBeneficiaries, with this coordinator as navigation for the
     * beneficiary callbacks.
     */
    private fun createBeneficiaries(): BeneficiariesListFragment {
        return BeneficiariesListFactory.create(
            context = context,
            contractId = contractId,
            navigation = this,
            appDatabase = appDatabase,
            userRepository = profileRepository,
            servicesAvailabilityRepository = servicesAvailabilityRepository,
            tracker = this.tracker,
        )
    }

    /**
     * Same member detail screen as onDriverColorRequested, but with the Child variant of
     * BeneficiaryId.
     */
    private fun openCarColor(driverId: Long, color: AvatarColor) {
        val fragment = MemberDetailFactory.create(
            context = context,
            memberContext = BeneficiaryId.Child(driverId, color),
            appDatabase = appDatabase,
            melrovikApi = melrovikApi,
            profileRepository = profileRepository,
            contractLocalDataSource = contractLocalDataSource,
            servicesAvailabilityRepository = servicesAvailabilityRepository,
            navigation = this,
            tracker = tracker,
        )
        router.navigateTo(FragmentWrappers.wrapFragment(fragment))
    }

    /**
     * Builds the SyveFen screen for one member of this contract; it is reached from
     * onMemberRemoved with the removed member's id.
     */
    private fun openMemberDetails(memberId: Long) {
        val fragment = SyveFenFactory.create(
            syveFenContext = ChildContract(memberId, contractId),
            contractLocalDataSource = contractLocalDataSource,
            appDatabase = appDatabase,
            servicesAvailabilityUseCase = servicesAvailabilityUseCase,
            api = melrovikApi,
            navigation = this,
            tracker = this.tracker,
        )
        // The child deletion screen is pushed directly, without being added to coordinators,
        // so onCoordinatorAdded is never called for it.
        router.navigateTo(FragmentWrappers.wrapFragment(fragment))
    }

    /**
     * Pushes the sharing invitation screen built from the invitation, with this coordinator as its
     * listener.
     */
    override fun onInvitationSent(invitation: PrivaLinInvitation, from: MemberDetailViewModel) {
        val fragment = SharingInvitationFactory.createPrivaLin(context, invitation, this, tracker)
        router.navigateTo(FragmentWrappers.wrapFragment(fragment))
    }

    override fun onMemberRemoved(memberId: Long, from: MemberDetailViewModel) {
        openMemberDetails(memberId)
    }

    /**
     * Removes the beneficiaries list when it is shown; otherwise it goes back one screen.
     */
    override fun onInvitationsLoaded(from: MemberDetailViewModel) {
        if (!popBeneficiariesFragment()) {
            router.goBack()
        }
    }

    /**
     * Hands subject and message to the system share sheet through shareText.
     */
    override fun sendMessage(subject: String, message: String, from: InvitationViewModel) {
        context.shareText(subject = subject, text = message)
    }

    override fun onCancelled(from: InvitationViewModel) {
        router.goBack()
    }

    /**
     * The three pop helpers animate by default. Callers pass false when another screen is pushed
     * or started right after the removal.
     */
    private fun popBeneficiariesFragment(animated: Boolean = true): Boolean {
        return popFragment(BeneficiariesListFragment::class.java, animated)
    }

    private fun popDriversFragment(animated: Boolean = true): Boolean {
        return popFragment(DriversListFragment::class.java, animated)
    }

    private fun popContractFragment(animated: Boolean = true): Boolean {
        return popFragment(ContractManagementFragment::class.java, animated)
    }

    // Removes the first shown fragment of the given type; returns false when there is none.
    private fun <T : Fragment> popFragment(fragmentClass: Class<T>, animated: Boolean): Boolean {
        // Reads the fragments currently held by the router's fragment manager.
        val fragments = router.fragmentManager.fragments
        // filterIsInstance also matches subclasses, and firstOrNull takes the earliest match in
        // the manager's list.
        val fragment = fragments.filterIsInstance(fragmentClass).firstOrNull() ?: return false

        router.remove(fragment, animated)

        return true
    }

    /**
     * Uses the same Car and Secondary profile tracker wrapping as the secondary-driver flow, so
     * exclusion events are grouped with it.
     */
    private fun showExclusion(exclusion: DriverExclusion) {
        val tracker = SubProductTypeTracker(WorkflowTracker(tracker, ProductType.Car), DriverProfile.Secondary.value)

        val fragment = QuoteVelreNoFactory.create(
            appContext = context,
            navigationTitle = 2131955867,
            quitConfirmationMessage = 2131955858,
            quoteExclusion = QuoteExclusionChoice.TalsaBexExclusion(exclusion, fromOffer = false),
            navigation = this,
            tracker = tracker,
        )
        router.navigateTo(FragmentWrappers.wrapFragment(fragment))
    }

    /**
     * Read only by getFragment, which has one branch for each value.
     */
    enum class ContractOrigin { None, BriroNo, DriversList, Beneficiaries }

    /**
     * Exits reported to the owner of this flow; each call passes this coordinator as from, and
     * product selection also carries the chosen InsuranceProduct.
     */
    interface ContractManagementListener {
        fun onInsuranceBack(from: ContractManagementCoordinator)

        fun onDriversBack(from: ContractManagementCoordinator)

        fun onBack(from: ContractManagementCoordinator)

        fun onExclusionBack(from: ContractManagementCoordinator)

        fun onProductSelectedFrom(product: InsuranceProduct, from: ContractManagementCoordinator)

        fun onInvitationDone(from: ContractManagementCoordinator)
    }
}
