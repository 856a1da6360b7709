/*
 * Drives the purchase of a quote from the quote screen through payment, document generation, an
 * optional driving-licence upload, signature, signature code, insurance confirmation and
 * post-subscription documents. Child screens and coordinators report back through the listener
 * interfaces this class implements. Most callbacks map to an InternalWorkflow value, and
 * handleWorkflow turns that value into a fragment or child coordinator pushed on the router.
 * Contract data lives in the shared contractState, which is given to the payment flow and read by
 * the signature and later steps. Dependencies are injected in init, so the root quote fragment is
 * built lazily, and the owner hears onFlowFinished when the flow ends.
 */
package app.workflow

import app.alerts.CaseDialogPresenter
import app.housing2.AnalyticsParam as TrackingAttribute
import android.content.Context
import androidx.fragment.app.Fragment
import app.network.client.AlohomoraClientHolder
import app.declaration3.DeclarationFlow
import app.claim.flow.ClaimFlowPresenter
import app.flow.factory2.ScreenFactory
import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import app.database.AppDatabase
import app.deeplink.Deeplink
import app.deeplink.InsuranceProduct
import app.deeplink.Subscription
import app.dialog2.ButtonSpec
import app.dialog2.DialogController
import app.disaster.navigation.DisasterNavigation
import app.valdedex.ValdeDexPresenter
import app.payment.status.SGenerateDocumentsErrorFragment as DocumentsErrorFragment
import app.device2.TelreRixRepository
import app.di2.ServiceEndpoint
import app.quote.exclusion2.QuoteExclusionChoice
import app.quote.exclusion2.QuoteExclusionContextNavigation
import app.quote.navigation3.QuoteVelreNoFactory
import featureflags.DrivingLicenseUploadFlag
import featureflags.ServiceFlags
import fr.melrovik.app.App
import fr.melrovik.app.R
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import app.subscription.documents.GenerateDocumentsViewModel
import insurance.confirmation.InsuranceConfirmationViewModel
import javax.inject.Inject
import contract.proofs.NordaZaCoordinator
import app.tabs.DeeplinkHandler
import app.listing.ListingSource
import local2.PortfolioCounterPreferences
import local2.StatisticsLocalDataSource2
import app.logging.Logger
import app.monitor.GlobalMonitor
import ui.navigation.NavigationHost
import contract.view.ContractInfo
import app.payment.flow.PaymentFlowFactory
import link.navigation.LinkNavigationListener
import remote.repository.Repository
import app.upload6.DocumentsFlowCoordinator
import app.repository.UserRepository
import stepgroups.StepGroupsViewState
import quote.flow2.FlowController
import quote.flow2.StepController
import app.quote.flow3.RenviFenFactory
import contract.quote.QuoteRoute
import quotes.SubscriptionQuote
import region.CountryDetector
import fragment.FragmentHolder as Presentable
import navigation.Router
import navigation.FlowController as SimpleRouter
import app.fragment.nav.wrapFragment as asPresentable
import app.listener2.SourceListener
import signaturecode.SignatureCodeFragmentFactory
import subscription.step.StepListener
import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.signature.signatureCode.viewModel.SSignatureCodeViewModel as SignatureCodeViewModel
import statistics2.StatisticsRepository
import app.statistics2.StatisticsProvider
import app.subscription.search2.SubscriptionStep
import subscription2.SubscriptionContractFactory
import velrazo.SubscriptionFragment
import app.tracking3.ContractDetailsTracker2
import app.tracking2.TrackerEvent
import app.tracking2.TrackerView
import uploadstep.UploadStepListener

/**
 * router hosts every screen this flow pushes. listener and deeplinkListener may be null; safe
 * calls then skip notifying the owner and handing off deeplinks.
 */
class PurchaseWorkflowCoordinator(
   override val router: Router,
   private val quote: SubscriptionQuote,
   private val navigation: NavigationMode,
   private val listener: Listener?,
   private val deeplinkListener: DeeplinkHandler?,
   private val tracker: ContractDetailsTracker2
) : ContractFlow, StepController.StepListener, DeclarationFlow.Listener, LinkNavigationListener,
   DocumentsErrorFragment.Listener, StepListener, SourceListener, DocumentsFlowCoordinator.FlowListener,
   UploadStepListener, ClaimFlowPresenter.ClaimListener, DisasterNavigation {

   companion object {
      /**
       * Log tag used by launchInsuranceConfirmation.
       */
      private val TAG = PurchaseWorkflowCoordinator::class.java.simpleName
   }

   /**
    * Implemented by the owner and called on every exit path. onProductSelected, and notifyFrom
    * with its flag on, call it before handing a deeplink to deeplinkListener.
    */
   interface Listener {
      fun onFlowFinished(from: PurchaseWorkflowCoordinator)
   }

   @Inject
   lateinit var context: Context

   @Inject
   lateinit var appDatabase: AppDatabase

   @Inject
   lateinit var profileRepository: UserRepository

   @Inject
   lateinit var appSettings: TelreRixRepository

   @Inject
   lateinit var notificationLocalDataSource: PortfolioCounterPreferences

   @Inject
   lateinit var documentAcceptanceDialog: CaseDialogPresenter

   @Inject
   lateinit var subscriptionDialog: SubscriptionDialog

   @Inject
   lateinit var serviceEndpoint: ServiceEndpoint

   @Inject
   lateinit var providerPaymentUseCaseContract: Repository

   @Inject
   lateinit var monitor: GlobalMonitor

   @Inject
   lateinit var regionProvider: CountryDetector

   @Inject
   lateinit var statisticsRepository: StatisticsRepository

   @Inject
   lateinit var statisticsLocalDataSource: StatisticsLocalDataSource2

   @Inject
   lateinit var refreshStatisticsUseCase: StatisticsProvider

   @Inject
   lateinit var melrovikApi: AlohomoraClientHolder

   /**
    * Passed to the payment flow as subscriptionModel; later launches read its contract.
    * launchInsuranceConfirmation and launchPostSubscription throw IllegalStateException when the
    * contract is null. The other readers fall back to empty strings, false or null.
    */
   private var contractState: ContractState = ContractState()

   /**
    * Required by ContractFlow; it starts empty and is not touched directly in this class.
    */
   override val children = mutableListOf<ListItem>()

   /**
    * Steps the coordinator can launch. A data object equals itself wherever it is referenced,
    * which findStepGroup relies on when searching stepGroups. The two data classes carry the
    * payment data or statistics their step needs.
    */
   private sealed class InternalWorkflow {
      data object QuavelixLaw : InternalWorkflow()
      data object UploadDriverLicense : InternalWorkflow()
      data object Signature : InternalWorkflow()
      data object SignatureCode : InternalWorkflow()
      data object InsuranceConfirmation : InternalWorkflow()
      data object PostSubscription : InternalWorkflow()
      data object GenerateDocumentsError : InternalWorkflow()
      data class GenerateDocuments(val paymentData: ContractInfo) : InternalWorkflow()

      data class Appointment(val statistics: Statistics) : InternalWorkflow()
   }

   /**
    * Maps a visible progress group to the workflows shown inside it, in display order. Only
    * SignatureCode, InsuranceConfirmation and PostSubscription appear, so only their screens get a
    * StepGroupsViewState. A workflow listed in two groups would match the first one.
    */
   private val stepGroups: List<Pair<SubscriptionStep, List<InternalWorkflow>>> = listOf(
      SubscriptionStep.ContractSignature to listOf(PurchaseWorkflowCoordinator.InternalWorkflow.SignatureCode),
      SubscriptionStep.ProofsUpload to listOf(
         PurchaseWorkflowCoordinator.InternalWorkflow.InsuranceConfirmation,
         PurchaseWorkflowCoordinator.InternalWorkflow.PostSubscription
      )
   )

   /**
    * Built on the first read of fragment, after init has injected context, profileRepository,
    * appDatabase, regionProvider and melrovikApi. The user and the detected country are captured
    * once, at that moment, and this coordinator is passed as the flow's listener.
    */
   private val lazyFragment = lazy {
      RenviFenFactory.createFlow(
         context = context,
         quote = quote,
         user = profileRepository.getUser(),
         quotesApi = melrovikApi.transport.quotesApi(),
         quoteDao = appDatabase.getOrderDao(),
         addressesApi = melrovikApi.transport.addressSearchApi(),
         leoRegion = regionProvider.detectCountry(),
         listener = this,
         tracker = tracker,
         monitor = monitor,
         paymentUseCaseContract = providerPaymentUseCaseContract
      )
   }

   /**
    * Single dispatch point for step changes. GenerateDocumentsError opens the error screen through
    * launchGenerateDocuments. Only the grouped steps receive a StepGroupsViewState from
    * findStepGroup.
    */
   private fun handleWorkflow(internalWorkflow: PurchaseWorkflowCoordinator.InternalWorkflow) {
      when (internalWorkflow) {
         is PurchaseWorkflowCoordinator.InternalWorkflow.QuavelixLaw -> launchQuavelixLaw()
         is PurchaseWorkflowCoordinator.InternalWorkflow.UploadDriverLicense -> launchUploadDriverLicense()
         is PurchaseWorkflowCoordinator.InternalWorkflow.GenerateDocuments -> launchPaymentSignature(internalWorkflow.paymentData)
         is PurchaseWorkflowCoordinator.InternalWorkflow.GenerateDocumentsError -> launchGenerateDocuments()
         is PurchaseWorkflowCoordinator.InternalWorkflow.Appointment -> launchAppointment(internalWorkflow.statistics)
         is PurchaseWorkflowCoordinator.InternalWorkflow.Signature -> launchSignature()
         is PurchaseWorkflowCoordinator.InternalWorkflow.SignatureCode -> launchSignatureCode(findStepGroup(internalWorkflow))
         is PurchaseWorkflowCoordinator.InternalWorkflow.InsuranceConfirmation -> launchInsuranceConfirmation(
            findStepGroup(internalWorkflow)
         )
         is PurchaseWorkflowCoordinator.InternalWorkflow.PostSubscription -> launchPostSubscription(findStepGroup(internalWorkflow))
      }
   }

   /**
    * Finds the first group whose list contains the workflow, then reports that group's step, its
    * size and the workflow's position. PostSubscription sits at index 1 of ProofsUpload's two
    * entries, giving StepGroupsViewState(ProofsUpload, 2, 1). SignatureCode gives
    * (ContractSignature, 1, 0), and workflows in no group, such as Signature, give null.
    */
   private fun findStepGroup(internalWorkflow: PurchaseWorkflowCoordinator.InternalWorkflow): StepGroupsViewState? {
      val pair = stepGroups.firstOrNull { (_, workflows) ->
         workflows.contains(internalWorkflow)
      }

      return pair?.let { (step, workflows) ->
         StepGroupsViewState(step, workflows.size, workflows.indexOf(internalWorkflow))
      }
   }

   /**
    * Runs the declaration flow on its own SimpleRouter in standalone mode, inside a dialog rather
    * than on this router. It is started before being presented, and the dismissal callback of
    * present detaches it. Its onCanceled and onCompleted callbacks below pop this router.
    */
   private fun launchQuavelixLaw() {
      val quavelixLawCoordinator = DeclarationFlow(
         SimpleRouter(),
         quote,
         NavigationMode.standalone,
         this,
         tracker
      ).also { attachCoordinator(it) }
      val viewProvider = DialogController(context).apply {
         setDialogType(DialogController.DialogType.NavigationType(quavelixLawCoordinator))
      }
      quavelixLawCoordinator.start()
      router.present(viewProvider) { detachCoordinator(quavelixLawCoordinator) }
   }

   /**
    * Reached from onForwardFrom only when abTestEnabled. Finishing continues to the contract
    * signature, while cancelling pops everything on the router.
    */
   private fun launchUploadDriverLicense() {
      val uploadDriverLicenseCoordinator = NordaZaCoordinator(
         router,
         quote.id,
         object : NordaZaCoordinator.NordaZaListener {
            override fun onFlowFinished(from: NordaZaCoordinator) {
               handleWorkflow(PurchaseWorkflowCoordinator.InternalWorkflow.Signature)
            }

            override fun onFlowCancelled(from: NordaZaCoordinator) {
               router.popAll()
            }
         },
         tracker = tracker
      ).also { attachCoordinator(it) }

      // Navigation happens before start here, the reverse of the Quavelix flow above; the pop
      // callback removes the child.
      router.navigateTo(uploadDriverLicenseCoordinator) { detachCoordinator(uploadDriverLicenseCoordinator) }
      uploadDriverLicenseCoordinator.start()
   }

   /**
    * Pushes the payment flow for the data reported by onPaymentCompleted. contractState is handed
    * over as subscriptionModel, and abTestEnabled tells the flow whether the driving-licence
    * upload follows payment.
    */
   private fun launchPaymentSignature(paymentData: ContractInfo) {
      val fragment = PaymentFlowFactory.create(
         context = context,
         navigation = this,
         paymentData = paymentData,
         tracker = tracker,
         monitor = monitor,
         notificationLocalDataSource = notificationLocalDataSource,
         profileRepository = profileRepository,
         quotesApi = melrovikApi.transport.quotesApi(),
         subscriptionModel = contractState,
         statisticsLocalDataSource = statisticsLocalDataSource,
         refreshStatisticsUseCase = refreshStatisticsUseCase,
         enableUploadDrivingLicenseAfterPayment = abTestEnabled
      )

      router.navigateTo(asPresentable(fragment))
   }

   /**
    * Builds the contract signing screen from contractState. A missing contract does not stop it:
    * url, identifier and product type become empty strings, while quoteId always comes from the
    * quote.
    */
   private fun launchSignature() {
      val url = contractState.contract?.url.orEmpty()
      val identifier = contractState.contract?.identifier.orEmpty()
      val productType = contractState.contract?.contractType?.value.orEmpty()
      val quoteId = quote.id
      val route = QuoteRoute(url, identifier, productType, quoteId)
      val fragment = SubscriptionContractFactory.createFragment(
         data = route,
         navigation = this,
         dialog = documentAcceptanceDialog,
         serviceEndpoint = serviceEndpoint,
         context = context,
         tracker = tracker,
         appDatabase = appDatabase
      )
      router.navigateTo(asPresentable(fragment))
   }

   /**
    * Opens the signature-code screen for the contract in contractState, with the ContractSignature
    * progress group (1 step, index 0). isOneClick is false when the contract or its product is
    * missing, and the identifier and product type fall back to empty strings.
    */
   private fun launchSignatureCode(stepGroupsViewState: StepGroupsViewState?) {
      val contractIdentifier = contractState.contract?.identifier.orEmpty()
      val contractsSignatureApi = melrovikApi.transport.contractsSignatureApi()
      val authentifiedCustomersApi = melrovikApi.transport.authentifiedCustomersApi()
      val fragment = SignatureCodeFragmentFactory.createFragment(
         productType = contractState.contract?.contractType?.value.orEmpty(),
         isOneClick = contractState.contract?.product?.isActionable() ?: false,
         tracker = tracker,
         signatureCodeViewModelListener = this,
         userRepository = profileRepository,
         contractsSignatureApi = contractsSignatureApi,
         authentifiedCustomersApi = authentifiedCustomersApi,
         identifier = contractIdentifier,
         stepGroupsViewState = stepGroupsViewState,
         countryCode = regionProvider.detectCountry()
      )

      router.navigateTo(asPresentable(fragment))
   }

   /**
    * Unlike the signature steps, this one needs a contract. The contract is logged first; a
    * missing one then raises IllegalStateException instead of opening the screen.
    */
   private fun launchInsuranceConfirmation(stepGroupsViewState: StepGroupsViewState?) {
      Logger.logVerbose(TAG, "launchInsuranceConfirmation for contract = ${contractState.contract}")
      contractState.contract?.let { contract ->
         val fragment = ScreenFactory.createScreen(
            contract = contract,
            melrovikApi = melrovikApi,
            navigation = this,
            tracker = tracker,
            context = context,
            stepGroupsViewState = stepGroupsViewState
         )
         router.navigateTo(asPresentable(fragment))
      }
         ?: throw IllegalStateException("Contract is null")
   }

   /**
    * Starts the documents child coordinator as step 2 of the ProofsUpload group. It is attached,
    * navigated to with a pop callback that detaches it, and only then started. A missing contract
    * throws IllegalStateException, and completion arrives in onFlowCompleted.
    */
   private fun launchPostSubscription(stepGroupsViewState: StepGroupsViewState?) {
      contractState.contract?.let { contract ->
         val coordinator = DocumentsFlowCoordinator(
            router = router,
            contract = contract,
            listener = this,
            deeplinkListener = deeplinkListener,
            tracker = tracker,
            uploadDocumentsStepGroupsViewState = stepGroupsViewState
         ).also { attachCoordinator(it) }
         router.navigateTo(coordinator) { detachCoordinator(coordinator) }
         coordinator.start()
      }
         ?: throw IllegalStateException("Contract is null")
   }

   /**
    * Error screen reached from onBackFrom. Its close callback leads to openSubscription and its
    * statistics callback to launchAppointment.
    */
   private fun launchGenerateDocuments() {
      val fragment = DocumentsErrorFragment.create(tracker, statisticsRepository, this)
      router.navigateTo(asPresentable(fragment))
   }

   /**
    * Starts the claim coordinator with the statistics from the error screen. The contract
    * identifier and number are passed as they are, so both are null when contractState has no
    * contract. Closing or finishing the claim calls openSubscription(null).
    */
   private fun launchAppointment(statistics: Statistics) {
      val origin = ClaimFlowPresenter.Origin.SubscriptionOrigin(
         contractIdentifier = contractState.contract?.identifier,
         contractReference = contractState.contract?.number
      )
      val coordinator = ClaimFlowPresenter(
         router = router,
         origin = origin,
         statistics = statistics,
         tracker = tracker,
         listener = this
      ).also { attachCoordinator(it) }
      router.navigateTo(coordinator) { detachCoordinator(coordinator) }
      coordinator.start()
   }

   /**
    * Chooses how to leave the flow from the current top screen. On a SubscriptionFragment a dialog
    * is shown, and the owner is notified only when its button is clicked. Any other screen
    * notifies the owner at once, and with no top screen nothing happens.
    */
   private fun openSubscription(trackerView: TrackerView?) {
      router.navigationController.getTopView()?.let { fragment ->
         when (fragment) {
            is SubscriptionFragment ->
               subscriptionDialog.show(
                  context = context,
                  listener = object : ButtonSpec.ButtonClickListener {
                     override fun onClick() {
                        listener?.onFlowFinished(this@PurchaseWorkflowCoordinator)
                     }
                  },
                  fragmentManager = router.navigationController,
                  tracker = tracker,
                  fromView = trackerView
               )
            else -> listener?.onFlowFinished(this)
         }
      }
   }

   /**
    * Only standalone mode puts the quote flow fragment at the router's root, which builds
    * lazyFragment. Other modes push nothing here; the host gets the fragment through getFragment.
    */
   override fun start() {
      when (navigation) {
         NavigationMode.standalone -> router.setRoot(asPresentable(fragment), false)
         else -> Unit
      }
   }

   /**
    * When the declaration dialog is cancelled, it is popped and the whole flow ends. onCompleted
    * below only pops, returning to whatever was beneath.
    */
   override fun onCanceled(from: DeclarationFlow) {
      router.pop()
      listener?.onFlowFinished(this)
   }

   override fun onCompleted(from: DeclarationFlow) {
      router.pop()
   }

   /**
    * Standalone mode hands out the router's host, whose root start set. withNavigation hands out
    * the quote flow fragment itself for the caller to place.
    */
   override fun getFragment(): Fragment
      = when (navigation) {
         NavigationMode.standalone -> router.host()
         NavigationMode.withNavigation -> fragment
      }

   private val fragment
      get() = lazyFragment.value

   /**
    * Leaving the quote flow passes its step icon to the subscription dialog as the tracking view.
    */
   override fun onExit(from: FlowController) {
      openSubscription(from.stepIcon)
   }

   /**
    * Cancelling the quote flow opens the declaration dialog rather than ending the flow.
    */
   override fun onCancelled(from: FlowController) {
      handleWorkflow(PurchaseWorkflowCoordinator.InternalWorkflow.QuavelixLaw)
   }

   /**
    * The owner is notified before the product deeplink is handed on, so this flow ends first.
    */
   override fun onProductSelected(from: FlowController, product: InsuranceProduct) {
      listener?.onFlowFinished(this)
      deeplinkListener?.handleDeeplink(Deeplink.TelbeVik(product = product))
   }

   /**
    * Pushes the exclusion details screen on top of the quote flow without ending it.
    */
   override fun onExclusionSelected(exclusion: QuoteExclusionChoice, from: FlowController) {
      val fragment = QuoteVelreNoFactory.create(
         appContext = context,
         navigationTitle = R.string.quote_exclusion_headerTitle,
         quitConfirmationMessage = R.string.quote_details_exclusions_description,
         quoteExclusion = exclusion,
         navigation = this,
         tracker = tracker,
         navigationContextNavigation = QuoteExclusionContextNavigation(false, false)
      )
      router.navigateTo(asPresentable(fragment))
   }

   /**
    * Does nothing; of the four navigation callbacks, only detail and help end the flow.
    */
   override fun navigateToHome(from: NavigationHost) {
   }

   override fun navigateToList(from: NavigationHost) {
   }

   override fun navigateToDetail(from: NavigationHost) {
      listener?.onFlowFinished(this)
   }

   override fun navigateToHelp(from: NavigationHost) {
      listener?.onFlowFinished(this)
   }

   /**
    * Going back from document generation opens the error screen rather than returning to payment.
    */
   override fun onBackFrom(from: GenerateDocumentsViewModel) {
      handleWorkflow(PurchaseWorkflowCoordinator.InternalWorkflow.GenerateDocumentsError)
   }

   /**
    * Going forward passes through the driving-licence upload when abTestEnabled, which then
    * continues to Signature; otherwise it goes straight to Signature.
    */
   override fun onForwardFrom(from: GenerateDocumentsViewModel) {
      if (abTestEnabled) handleWorkflow(PurchaseWorkflowCoordinator.InternalWorkflow.UploadDriverLicense)
      else handleWorkflow(PurchaseWorkflowCoordinator.InternalWorkflow.Signature)
   }

   override fun onPaymentCompleted(from: FlowController, paymentData: ContractInfo) {
      handleWorkflow(PurchaseWorkflowCoordinator.InternalWorkflow.GenerateDocuments(paymentData))
   }

   /**
    * A callback from ValdeDexPresenter opens the signature code step.
    */
   override fun onNavigate(from: ValdeDexPresenter) {
      handleWorkflow(PurchaseWorkflowCoordinator.InternalWorkflow.SignatureCode)
   }

   /**
    * AllDocSigned is tracked before the confirmation screen opens.
    */
   override fun onFrom(from: SignatureCodeViewModel) {
      tracker.track(TrackerEvent.AllDocSigned)
      handleWorkflow(PurchaseWorkflowCoordinator.InternalWorkflow.InsuranceConfirmation)
   }

   /**
    * With the flag on, the flow ends and deeplinkListener is sent to Home with the contract's
    * compliance target, skipping the documents coordinator. With the flag off, PostSubscription
    * starts. The identifier is null when contractState has no contract.
    */
   override fun notifyFrom(from: InsuranceConfirmationViewModel) {
      if (ServiceFlags.isReusableAttachmentPostSubscriptionRedirectEnabled) {
         listener?.onFlowFinished(this)
         deeplinkListener?.handleDeeplink(Deeplink.Home(Subscription.Compliance(contractState.contract?.identifier)))
      } else {
         handleWorkflow(PurchaseWorkflowCoordinator.InternalWorkflow.PostSubscription)
      }
   }

   /**
    * When the documents coordinator completes, the whole purchase flow ends.
    */
   override fun onFlowCompleted(from: DocumentsFlowCoordinator) {
      listener?.onFlowFinished(this)
   }

   /**
    * Closing the error screen, and both claim exits below, go through openSubscription with no
    * tracking view.
    */
   override fun onCloseRequested(from: DocumentsErrorFragment) {
      openSubscription(null)
   }

   /**
    * Statistics from the error screen start the appointment claim flow.
    */
   override fun onStatisticsReady(statistics: Statistics, from: DocumentsErrorFragment) {
      handleWorkflow(PurchaseWorkflowCoordinator.InternalWorkflow.Appointment(statistics))
   }

   override fun onClosed(from: ClaimFlowPresenter) {
      openSubscription(null)
   }

   override fun onFinished(from: ClaimFlowPresenter) {
      openSubscription(null)
   }

   /**
    * True only when the quote's product is an AutoListing and the upload-after-payment flag is on;
    * any other product gives false. It is computed once at construction and declared above init,
    * so it is already set when init reads it.
    */
   private val abTestEnabled = (quote.product as? ListingSource.AutoListing)
      ?.run {
         DrivingLicenseUploadFlag.isDrivingLicenseUploadAfterPaymentEnabled
      } ?: false

   init {
      // Injection comes first so that context, repositories and melrovikApi can be read by anything
      // later, including the lazy fragment.
      App.component().inject(this)
      // Stores the A/B value on the tracker as the string "true" or "false". It is set once,
      // during construction.
      tracker.extraAttribute =
         TrackingAttribute.StringParam(
            TrackingAttribute.AnalyticsKey.AbTestUploadDrivingLicense,
            if (abTestEnabled) "true"
            else "false"
         )
   }
}
