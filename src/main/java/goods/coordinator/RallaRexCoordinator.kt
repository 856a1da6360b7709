/*
 * Drives navigation from the vehicle list: selecting a vehicle presents a car dashboard, whose
 * actions open an expenses coordinator, a history flow in a dialog, an inspection nav bar or a
 * garage search dialog. It answers each screen's callbacks through the implemented listener
 * interfaces with router calls. Child coordinators are attached before presentation and detached
 * in the presentation's dismissal callback. Closing the flow is reported to the optional Listener.
 */
package goods.coordinator

import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import navigation.FlowController
import navigation.Router
import analytics.EventHandler
import app.claims.rallarex.RallaRexScreenFactory
import app.contract.flow3.NordaZaContract
import app.dialog2.DialogController
import app.fragment.nav.FragmentWrappers
import app.goods.coordinator.RallaRexCoordinator as ExpensesCoordinator
import app.helpers.openUrl
import app.navbar.factory.NavBarFactory
import app.partner.navigation.PartnerNavigationListener
import app.partnership.presentation.PartnershipPresentationNavBarConfiguration as NavBarConfiguration
import app.partnership.presentation.PartnershipContext
import app.repository.RallaRexRepository
import app.vehicles.VehiclesFragment
import androidx.fragment.app.Fragment
import android.content.Context
import car.dashboard.CarDashboardBaseViewModel
import car.dashboard.CarDashboardFragment
import car.dashboard.CarDashboardFragmentFactory
import car.dashboard.DashboardNavigation
import cc.vehicles.VehiclesViewModelBase
import claim.vehicle.VehicleSelectionListener
import fr.melrovik.app.App
import fr.melrovik.app.R
import garage.GarageSearchCoordinator
import galdaria.RallaRexFlow
import javax.inject.Inject

class RallaRexCoordinator(
  override var router: Router,
  private val tracker: EventHandler,
  private val navigation: NavigationMode = NavigationMode.withNavigation,
  private val listener: Listener? = null
) : VehicleSelectionListener, DashboardNavigation,
  RallaRexFlow.RallaRexFlowListener, ExpensesCoordinator.Listener, GarageSearchCoordinator.ExitListener, PartnerNavigationListener,
  ContractFlow {

  @Inject
  lateinit var context: Context

  @Inject
  lateinit var rallaRexRepository: RallaRexRepository

  /**
   * Fills the lateinit context and repository, so it must run before view or any method that reads
   * them is used.
   */
  init {
    App.dataComponent.injectCareCarCoordinator(this)
  }

  override val children: MutableList<ListItem> = mutableListOf()

  /**
   * Built on first access, after injection, so the repository passed to the factory is already
   * set.
   */
  private val view: VehiclesFragment by lazy {
    RallaRexScreenFactory.create(this, rallaRexRepository, tracker)
  }

  /**
   * In standalone mode the router's own fragment is the host; otherwise the vehicle list itself is
   * returned, and it is created here if it was not built yet.
   */
  override fun getFragment(): Fragment =
    when (navigation) {
      NavigationMode.standalone -> router.fragment
      NavigationMode.withNavigation -> view
    }

  override fun onExit(from: GarageSearchCoordinator) {
    router.dismiss()
  }

  override fun onGoodVehicleSelected(
    goodId: String,
    vehicleId: String,
    from: VehiclesViewModelBase
  ) {
    val carDashboardFragment = CarDashboardFragmentFactory.createFragment(
      tracker = tracker,
      navigation = this,
      rallaRexRepository = rallaRexRepository,
      goodId = goodId,
      vehicleId = vehicleId
    )
    router.present(FragmentWrappers.wrap(carDashboardFragment), true)
  }

  override fun onDismissed(from: VehiclesViewModelBase) {
    openGarageSearch()
  }

  override fun openExpenses(
    goodId: String,
    vehicleId: String,
    from: CarDashboardBaseViewModel
  ) {
    // The child shares this router and reports back through onCoordinatorFinished; it is started
    // only after it is attached and presented, and the dismissal callback detaches it.
    val expensesCoordinator = ExpensesCoordinator(
      router = router,
      tracker = tracker,
      listener = this,
      goodId = goodId,
      vehicleId = vehicleId
    )
    attachCoordinator(expensesCoordinator)
    router.present(holder = expensesCoordinator) {
      detachCoordinator(expensesCoordinator)
    }
    expensesCoordinator.start()
  }

  override fun onCoordinatorFinished(from: ExpensesCoordinator) {
    // Return to the car dashboard if it is still in the stack
    val carDashboardFragment = router.navigationController.getViewControllers().firstOrNull { it is CarDashboardFragment }
    if (carDashboardFragment != null) {
      router.popTo(FragmentWrappers.wrap(carDashboardFragment))
    }
  }

  override fun onFinished(from: RallaRexFlow) {
    router.dismiss(true)
  }

  override fun goBack(from: CarDashboardBaseViewModel) {
    openGarageSearch()
  }

  override fun openHistory(goodId: String, vehicleId: String, from: CarDashboardBaseViewModel) {
    val dialogController = DialogController(context = context)
    // The history flow gets its own FlowController and lives inside a dialog; unlike openExpenses,
    // it is started before it is presented, and it is detached when the dialog is dismissed.
    val vehicleFlow = RallaRexFlow(
      router = FlowController(),
      container = dialogController,
      workflow = RallaRexFlow.WorkflowInput.Add(
        goodId = goodId,
        vehicleId = vehicleId
      ),
      listener = this
    )
    dialogController.setDialogType(DialogController.DialogType.NavigationType(vehicleFlow))
    attachCoordinator(vehicleFlow)
    vehicleFlow.start()
    router.present(dialogController) {
      detachCoordinator(vehicleFlow)
    }
  }

  override fun onCancelled(from: RallaRexFlow) = router.dismiss(true)

  override fun openInspection(viewModel: CarDashboardBaseViewModel) {
    // Uses fixed resource values for the inspection screen's title and background color, and shows
    // both back and close buttons.
    val navBarConfiguration = NavBarConfiguration(
      title = R.id.nav_bar_car_5j,
      hasBackButton = true,
      hasCloseButton = true,
      backgroundColor = R.color.inspection_origin
    )
    val navBar = NavBarFactory.createNavBar(
      context = PartnershipContext.CaRool,
      navBarConfiguration = navBarConfiguration,
      navigation = this,
      tracker = tracker
    )
    router.present(holder = FragmentWrappers.wrap(navBar))
  }

  override fun onClosePartner(from: NordaZaContract) {
    router.pop()
  }

  override fun onOpenPartner(from: NordaZaContract) {
    listener?.onFlowClosed(this)
  }

  /**
   * The partnerContext argument is not consulted; every call opens the same fixed partner URL
   * through the context's openUrl helper.
   */
  override fun onPartnerContext(
    partnerContext: PartnershipContext,
    from: NordaZaContract
  ) {
    context.openUrl(
      "https://partner.example?utm_source=client_area&utm_medium=cta&utm_campaign=partner"
    )
  }

  override fun start() {
    // Back pops one screen, while close hands control to the optional Listener; with no listener,
    // close does nothing here.
    router.setOnBackListener { router.pop() }
    router.setOnCloseListener { listener?.onFlowClosed(this@RallaRexCoordinator) }
    when (navigation) {
      NavigationMode.standalone -> router.present(holder = FragmentWrappers.wrap(view))
      // Nothing is pushed here, because getFragment supplies the list.
      NavigationMode.withNavigation -> Unit
    }
  }

  /**
   * Dismissing the vehicle list and going back from the dashboard both land here. Inside apply,
   * this is the new FlowController, which becomes the garage search's router, and the qualified
   * this makes this coordinator its exit listener, whose onExit dismisses the router.
   */
  private fun openGarageSearch() {
    val dialogController = DialogController(context = context)
    val flow = FlowController().apply {
      setRoot(
        GarageSearchCoordinator(
          router = this,
          tracker = tracker,
          listener = this@RallaRexCoordinator
        ),
        animated = false
      )
    }
    dialogController.setDialogType(DialogController.DialogType.NavigationType(flow.navigationController))
    router.showDialog(dialogController)
  }

  interface Listener {

    fun onFlowClosed(from: RallaRexCoordinator)
  }
}
