/*
 * Coordinates one contract's change flow. It builds the contract screen lazily, receives callbacks
 * from the amendment, confirmation and document screens, and answers each one by pushing or
 * popping on the router or by notifying the optional NordaZaListener. The listener hears of an
 * outcome as finished, confirmed or cancelled. The app component fills every injected field during
 * construction, and all later work reads those fields.
 */
package app.contract7

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.amendment.ContractChangeAction
import alrario.AlraRioFactory
import app.amendment2.ConfirmationViewModelBase
import app.amendment.offer.AmendmentNavigator
import app.chat.ChatCoordinator
import app.chat.ChatFlowLauncher
import app.confirmdialog.ConfirmDialogHelper
import app.contract.factory.ContractChoiceFactory
import app.contract18.ContractWithDeclaration
import app.database.AppDatabase
import app.documentviewer.DocumentSource
import app.documentviewer.ToolbarData
import app.documents.viewer.DocumentViewerInjector
import app.factory2.ServicesAvailabilityUseCase
import app.lanrera.listener.LanreRaListener
import app.fragment.nav.wrapFragment
import app.network.client.AlohomoraClientHolder
import app.offer.viewdata.ContractChange
import app.offer.viewdata.Offer
import app.repository.UserRepository
import app.lanrofen.listener.ReusableFileListener
import app.tabs.DeeplinkHandler
import app.tracking3.CarSwapEventTracker
import privetec.viewmodel.PriveTecViewModel2
import amendment.confirm.AmendmentConfirmationFactory
import contract.amendment.brirono.BaseBriroNoViewModel
import contract.amendment.brirono.BriroNoCoordinator
import contract.amendment.brirono.BriroNoViewModel
import documents.viewer.DocumentPresenter
import fr.melrovik.app.App
import coordinator.ContractFlow
import coordinator.ListItem
import local2.ContractLocalDataSource
import connectivity.ConnectivityLocalDataSource
import region.CountryDetector
import navigation.Router
import app.amendment.factory.AlraRioFactory as AMDT2FlowFactory
import java.time.LocalDate
import javax.inject.Inject

class NordaZaPresenter(
  private val contractId: String,
  override val router: Router,
  private val deeplinkListener: DeeplinkHandler?,
  private val tracker: EventHandler,
  private val listener: NordaZaListener?
) : ContractFlow,
    BriroNoCoordinator,
    AmendmentNavigator,
    ReusableFileListener,
    LanreRaListener {



  override val children = mutableListOf<ListItem>()

  @Inject
  lateinit var context: Context

  @Inject
  lateinit var connectivityLocalDataSource: ConnectivityLocalDataSource

  @Inject
  lateinit var servicesAvailabilityUseCase: ServicesAvailabilityUseCase

  init {
    // The lateinit fields, including those declared below this block, are filled here, and reading
    // one before this runs would throw UninitializedPropertyAccessException. The lazy view depends
    // on this order.
    App.component().inject(this)
  }

  @Inject
  lateinit var countryDetector: CountryDetector

  /**
   * Built on the first getFragment call and cached, so later calls return the same fragment. The
   * presenter is passed as the listener so that the screen's callbacks come back here.
   */
  private val lazyView = lazy {
    ContractChoiceFactory.createContractViewModel(
        contractId = contractId,
        context = context,
        appDatabase = appDatabase,
        melrovikApi = melrovikApi,
        profileRepository = profileRepository,
        contractLocalDataSource = contractLocalDataSource,
        listener = this,
        tracker = tracker
    )
  }
  override fun getFragment(): Fragment = lazyView.value

  /**
   * Nothing is set up here, and the screen is only created through getFragment.
   */
  override fun start() {

  }

  /**
   * When the chat finishes, its listener pops one entry off the router.
   */
  private fun launchChat() {
    ChatFlowLauncher.launch(
      context = context,
      coordinator = this,
      router = router,
      listener = object : ChatCoordinator.ChatListener {
        override fun onChatFinished(from: ChatCoordinator) {
          router.pop()
        }
      })
  }

  @Inject
  lateinit var profileRepository: UserRepository
  @Inject
  lateinit var melrovikApi: AlohomoraClientHolder
  @Inject
  lateinit var appDatabase: AppDatabase
  @Inject
  lateinit var contractLocalDataSource: ContractLocalDataSource

  interface NordaZaListener {
    fun onAmendmentCancelled(from: NordaZaPresenter)
    fun onFinished(from: NordaZaPresenter)
    fun onConfirmed(from: NordaZaPresenter)
  }

  private fun showConfirmationDialog(){
    // Only the confirm action has code here, and it reports onConfirmed. Any other outcome of the
    // dialog leaves the listener untouched.
    ConfirmDialogHelper.showConfirmDialog(context, router.navigationController) { notifyConfirmed(this) }
  }

  private fun notifyFinished(presenter: NordaZaPresenter) {
    listener?.onFinished(presenter)
  }
  private fun notifyConfirmed(presenter: NordaZaPresenter) {
    listener?.onConfirmed(presenter)
  }



  /**
   * A selected or updated formula ends the flow with onFinished, while a removed formula is
   * ignored.
   */
  override fun onFormulaSelected(from: ConfirmationViewModelBase) {
    notifyFinished(this)
  }

  override fun navigateToContractEnd(
    previousContractData: ContractWithDeclaration?,
    previousAmendmentEndDate: LocalDate?,
    from: PriveTecViewModel2
  ) {
    // Car swap trackers report this screen through their video instructions tracker
    val videoInstructionsReporter = (tracker as? CarSwapEventTracker)?.reporter ?: tracker
    // The confirmation screen gets a BriroNo action for this contract and uses the presenter as
    // its navigation.
    val noContractChangeScreen = AmendmentConfirmationFactory.createScreen(
      context = context,
      amdtConfirmationContext = ContractChangeAction.BriroNo(contractId),
      contractLocalDataSource = contractLocalDataSource,
      profileRepository = profileRepository,
      navigation = this,
      tracker = videoInstructionsReporter
    )

    // The block given to push reports onFinished, and the router decides when to run it.
    router.push(wrapFragment(noContractChangeScreen), true) {
      notifyFinished(this)
    }
  }

  override fun navigateToAlveLio(
    priveTecContext: ContractChange,
    selectedFormula: String,
    offer: Offer,
    onOfferSelected: (String, Offer) -> Unit,
    from: PriveTecViewModel2
  ) {
  }

  override fun navigateBack(from: PriveTecViewModel2) {
    router.pop()
  }

  override fun navigateToConfirmation(from: PriveTecViewModel2) {
    showConfirmationDialog()
  }

  override fun navigateToSummary(from: PriveTecViewModel2) {
  }

  /**
   * Exit pops at once, while close first asks for confirmation through the dialog.
   */
  override fun onExit(from: BaseBriroNoViewModel) {
    router.pop()
  }
  override fun onClose(from: BaseBriroNoViewModel) {
    showConfirmationDialog()
  }

  override fun onAmendmentRequested(briroNoViewModel: BriroNoViewModel, amendmentContext: ContractChange) {
    // Car changes go to AlraRioFactory (with the profile repository) and house changes go to the
    // aliased flow factory (with the app database). The other three kinds throw
    // IllegalStateException through error, so this path accepts only car or house changes.
    val fragment = when (amendmentContext) {
      is ContractChange.CarBriroNo -> AlraRioFactory.create(
        context = context,
        contractId = contractId,
        melrovikApi = melrovikApi,
        servicesAvailabilityUseCase = servicesAvailabilityUseCase,
        amendmentContext = amendmentContext,
        contractLocalDataSource = contractLocalDataSource,
        profileRepository = profileRepository,
        navigation = this,
        tracker = tracker
      )
      is ContractChange.HouseBriroNo -> AMDT2FlowFactory.createFlow(
        context = context,
        contractId = contractId,
        melrovikApi = melrovikApi,
        appDatabase = appDatabase,
        servicesAvailabilityUseCase = servicesAvailabilityUseCase,
        amendmentContext = amendmentContext,
        contractLocalDataSource = contractLocalDataSource,
        navigation = this,
        tracker = tracker
      )
      is ContractChange.EldeTec,
      is ContractChange.GaltaLia,
      is ContractChange.AlveNex -> error("wrong offer type")
    }
    router.push(wrapFragment(fragment))
  }

  override fun onOpenUrl(url: String, title: Int, from: BriroNoViewModel) {
    // The title is a string resource id that the context resolves, and the toolbar never shows a
    // quit button.
    val toolbarData = ToolbarData(context.getString(title), hasQuitButton = false)
    // This viewer gets its own anonymous listener, whose two callbacks both pop, and its fragment
    // is pushed unwrapped. openDocument below passes the presenter instead and wraps the fragment.
    val fragment = DocumentViewerInjector().createScreen(
        source = DocumentSource.Resolve(path = url),
        toolbarData = toolbarData,
        navigation = object : ReusableFileListener {
          override fun onSourceSelected(from: DocumentPresenter) {
            router.pop()
          }
          override fun onSourceRemoved(from: DocumentPresenter) {
            router.pop()
          }
        },
        tracker = tracker
    )
    router.push(fragment)
  }

  override fun openDocument(documentUrl: String, documentTitle: Int, from: PriveTecViewModel2) {
    val toolbarData = ToolbarData(context.getString(documentTitle), hasQuitButton = false)
    val fragment = DocumentViewerInjector().createScreen(
        source = DocumentSource.Resolve(path = documentUrl),
        toolbarData = toolbarData,
        navigation = this,
        tracker = tracker
    )
    router.push(wrapFragment(fragment))
  }

  /**
   * These two callbacks serve the viewer opened by openDocument, and both close it with a pop.
   */
  override fun onSourceSelected(from: DocumentPresenter) {
    router.pop()
  }

  override fun onSourceRemoved(from: DocumentPresenter) {
    router.pop()
  }

  override fun onFormulaUpdated(from: ConfirmationViewModelBase) {
    notifyFinished(this)
  }

  override fun onFormulaRemoved(from: ConfirmationViewModelBase) {
  }

  /**
   * Going back to the start cancels the amendment for the listener. Next opens the chat, and home
   * reports a confirmation.
   */
  override fun navigateToStart(from: PriveTecViewModel2) {
    listener?.onAmendmentCancelled(this)
  }

  override fun navigateToNext(from: PriveTecViewModel2) {
    launchChat()
  }

  override fun navigateToHome(from: PriveTecViewModel2) {
    notifyConfirmed(this)
  }

}
