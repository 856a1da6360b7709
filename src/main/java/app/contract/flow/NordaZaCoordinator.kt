/*
 * Routes navigation between a lazily built contract list, vehicle detail screens, a housing report
 * screen and a document viewer. It does this by acting as the navigation listener each of those
 * screens is built with. Callbacks from them come back here and become push, pop or dismiss calls
 * on the shared router. One exception opens an external activity through an intent. The injected
 * fields are filled in the init block, which runs before the clipboard helper's initializer reads
 * the context. Moving that block below the helper would read an uninitialized lateinit property.
 */
package app.contract.flow

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import analytics.EventHandler
import app.contract.proof.toContractType
import app.contract.usecase.ContractsUseCase
import app.contract5.ContractResultRouter
import app.contract18.ContractWithDeclaration
import app.contractlist.ContractListBaseViewModel
import app.core.ClipboardHelper
import app.documentviewer.DocumentSource
import app.documentviewer.ToolbarData
import app.documents.viewer.DocumentViewerInjector
import app.ereport.contractlist.EReportContractListProvider
import app.ereport.screen.VehicleFragmentFactory
import app.ereport.screen.VehicleNavigation
import app.ereport.screen.VehicleViewModelApi
import app.flow.NordaZa
import coordinator.ListItem
import app.helpers.launchIntent as launchActivity
import app.injury.housing.HousingReportNavigation
import app.injury.housing.HousingReportScreenFactory
import app.injury.housing.HousingReportViewModel
import navigation.Router
import app.lanrofen.listener.ReusableFileListener
import app.repository.UserRepository
import documents.viewer.DocumentPresenter
import fr.melrovik.app.App
import fr.melrovik.app.commons.contract.ContractType
import javax.inject.Inject
import local2.ContractLocalDataSource

class NordaZaCoordinator(
  override val router: Router,
  private val tracker: EventHandler,
  private val listener: Listener?
) : NordaZa, ContractResultRouter, HousingReportNavigation,
  ReusableFileListener, VehicleNavigation {

  interface Listener {

  }

  @Inject
  lateinit var contractLocalDataSource: ContractLocalDataSource

  @Inject
  lateinit var profileRepository: UserRepository

  @Inject
  lateinit var contractsUseCase: ContractsUseCase

  @Inject
  lateinit var context: Context

  // Injection must run before the context is used below
  init {
    App.component().inject(this)
  }

  /**
   * The list screen is created on the first getFragment call and the same instance is returned
   * afterwards.
   */
  private val fragment: Lazy<Fragment> = lazy { createFragment() }

  /**
   * Used only by onTextChanged, to copy text to the clipboard.
   */
  private val snackbar = ClipboardHelper(context)

  private val pendingEvents = mutableListOf<ListItem>()

  override fun start() {
    // nothing to do
  }

  /**
   * Returns the backing mutable list typed as read-only, so callers see any later changes to it.
   */
  fun items(): List<ListItem> = pendingEvents

  override fun getFragment(): Fragment = fragment.value

  override suspend fun awaitResult(contract: ContractWithDeclaration, from: ContractListBaseViewModel) {
    // Car and Motorbike contracts open the vehicle screen for that contract id. Mrh and Pno
    // contracts open the housing report screen without passing the contract. Every other type is
    // ignored.
    when (contract.toContractType()) {
      ContractType.Car, ContractType.Motorbike -> openContractDetails(contract.contract.contractId)
      ContractType.Mrh, ContractType.Pno -> openMrhOrPnoContract()
      else -> {}
    }
  }

  /**
   * Selecting a source dismisses the router, while removing one pops a single screen.
   */
  override fun onSourceSelected(from: DocumentPresenter) {
    router.dismiss()
  }

  override fun onSourceRemoved(from: DocumentPresenter) {
    router.pop()
  }

  override fun onStart(from: ContractListBaseViewModel) {
    router.pop()
  }

  /**
   * The housing screen gets this coordinator as its navigation, so its back, close and link events
   * return to onBack, onClose and onOpenLink below.
   */
  private fun openMrhOrPnoContract() {
    val screen = HousingReportScreenFactory
      .createScreen(tracker, this)
    router.push(screen)
  }

  /**
   * The vehicle screen receives the contract id and repositories, with this coordinator as its
   * VehicleNavigation.
   */
  private fun openContractDetails(contractId: String) {
    val screen = VehicleFragmentFactory
      .create(contractId, contractLocalDataSource, profileRepository, tracker, this)
    router.push(screen)
  }

  /**
   * The list screen gets this coordinator as its result router, so awaitResult, onStart, onStop
   * and onDestroy are called back here.
   */
  private fun createFragment() =
    EReportContractListProvider.createScreen(context, contractLocalDataSource, contractsUseCase, this, tracker)

  /**
   * In-app links from both detail screens go to the private openLink, which pushes the document
   * viewer onto the router.
   */
  override fun openLink(link: String, from: VehicleViewModelApi) {
    openLink(link)
  }

  override fun onTextChanged(text: String, from: VehicleViewModelApi) {
    snackbar.copyToClipboard(text)
  }

  override fun onBackPressed(from: VehicleViewModelApi) {
    router.dismiss()
  }

  override fun onStop(from: ContractListBaseViewModel) {
    router.dismiss()
  }

  /**
   * Two onBack overloads exist; Kotlin picks one by the sender's declared type, and both simply
   * pop.
   */
  override fun onBack(from: VehicleViewModelApi) {
    router.pop()
  }

  override fun onDestroy(from: ContractListBaseViewModel) {
  }

  override fun onBack(from: HousingReportViewModel) {
    router.pop()
  }

  override fun onClose(from: HousingReportViewModel) {
    router.dismiss()
  }

  /**
   * Unlike openLink, store links leave the router untouched. They launch an ACTION_VIEW intent for
   * the parsed URI through the injected context.
   */
  override fun openStoreLink(link: String, from: VehicleViewModelApi) {
    context.launchActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
  }

  override fun onOpenLink(link: String, from: HousingReportViewModel) {
    openLink(link)
  }

  /**
   * The viewer resolves the link itself and uses a default toolbar. This coordinator is passed as
   * its listener, so onSourceSelected and onSourceRemoved handle its results.
   */
  private fun openLink(link: String) {
    val screen = DocumentViewerInjector().createScreen(DocumentSource.Resolve(link), ToolbarData(), this, tracker)
    router.push(screen)
  }

}
