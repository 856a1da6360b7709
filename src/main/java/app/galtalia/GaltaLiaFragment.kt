/*
 * Runs a multi-step flow inside a stepper view, where a view model decides which step fragments to
 * show and this fragment carries out its requests. create assigns the view model and tracker.
 * initViews builds or reattaches a FlowController whose navigation controller holds the view
 * model's controllers. It then registers callbacks so the view model can push, present, pop or
 * dismiss steps, show errors, open search and update progress. Close and back taps are tracked and
 * forwarded to the view model, and activity results go to the top step.
 */
package app.galtalia

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.bradatro.GaltaLiaViewModelBase
import app.databinding.StepperBaseBinding
import app.dialog2.DialogController
import app.dialog6.AlertDialogs
import app.flow5.SelectionStep as GaltaLiaError
import app.fragment.nav.FragmentWrappers
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.tree.TreeView as SearchRepoContract
import app.subscription.search2.SearchViewContext
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.util3.tryOrNull
import analytics.EventHandler
import dialog.MessageDialogBuilder
import navigation.FlowController
import fr.melrovik.app.R
import fr.melrovik.patronum.edit_text.PatronumEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation3.BackPressedListener
import navigation3.PopStrategy
import search.dialog.SearchDialogFragment
import ui.fragment.BaseBindingFragment

class GaltaLiaFragment
    : BaseBindingFragment<StepperBaseBinding>(),
      BackPressedListener {

  companion object {
    private val TAG = GaltaLiaFragment::class.java.simpleName

    /**
     * Dependencies are assigned as properties rather than passed as arguments, so every method
     * below checks them for null before use.
     */
    fun create(
        viewModel: GaltaLiaViewModelBase,
        tracker: EventHandler
    ): GaltaLiaFragment {
      val fragment = GaltaLiaFragment()
      with(fragment) {
        this.viewModel = viewModel
        this.eventHandler = tracker
      }
      return fragment
    }
  }

  private object Layout2 {
    private const val LAYOUT_ID: Int = R.layout.fragment_stepper
    fun getLayoutId(): Int = LAYOUT_ID
  }

  private var viewModel: GaltaLiaViewModelBase? = null
  private var eventHandler: EventHandler? = null
  // Created once in setupView and kept afterwards, so a later setup reattaches it instead of
  // rebuilding the step stack.
  private var flowController: FlowController? = null

  private fun requestToDismiss() {
    flowController?.dismiss()
  }

  // A non-null patternInput overrides the preset text from searchViewContext; a new edit text is
  // built on each call and handed to the search dialog along with the source.
  private fun requestToSearch(patternInput: String?, searchSource: SearchRepoContract, searchViewContext: SearchViewContext) {
    val context = requireContext()
    val searchView = PatronumEditText(
        context
    ).apply {
      fieldTitle = searchViewContext.fieldTitle
      inputTypeText = searchViewContext.inputTypeText
      hint = searchViewContext.hint
      text = patternInput ?: searchViewContext.text
    }
    SearchDialogFragment.show(requireNavigationController(), searchSource, searchView)
  }

  private fun requestToPushFeature(flow: Fragment) {
    flowController?.also {
      it.push(FragmentWrappers.wrapFragment(flow), true)
    }
  }

  private fun requestToPopFeature() {
    flowController?.pop()
  }

  // Wraps the flow in a navigation-type dialog and presents it through the flow controller;
  // nothing happens without a context or before the controller exists.
  private fun requestToPresentFeature(flow: Fragment) {
    context?.also { context ->
      DialogController(context).apply {
        setDialogType(DialogController.DialogType.NavigationType(FragmentWrappers.wrapFragment(flow)))
      }.also {
        flowController?.also { flowController ->
          flowController.present(it)
        }
      }
    }
  }

  // Returns silently when there is no context or navigation controller. EmptyStep is the only case
  // and is shown as an error alert with the empty-dropdown message.
  private fun requestToPresentError(error: GaltaLiaError) {
    val context = context ?: return
    val navigationController = navigationController() ?: return

    when (error) {
      GaltaLiaError.EmptyStep -> {
        val message = requireContext().getString(
            R.string.evy_wallet_commonMsg_countryDropdownEmpty
        )

        AlertDialogs.showErrorMessage(context, navigationController, message)
      }
    }
  }

  private fun requestToRefreshProgress(position: Int, count: Int) {
    // tryOrNull yields null if reading the binding throws, in which case the progress update is
    // skipped.
    tryOrNull { binding.stepper }?.also {
      it.setStepProgress(position, count)
    }
  }

  private fun setupView() {
    val viewModel = viewModel ?: return
    // On first setup the controller is built in a coroutine on the main dispatcher, so it is
    // assigned only after setupView returns. Later setups just attach the existing navigation
    // controller to the new stepper.
    if (flowController == null)
      lifecycleScope.launch(Dispatchers.Main) {
        FlowController().also {
          it.navigationController
              .setViewControllers(
                  viewModel.createControllers(), false)
          binding.stepper.attachFragment(it.navigationController, childFragmentManager)
          flowController = it
        }
      }
    else
      flowController?.also {
        binding.stepper.attachFragment(it.navigationController, childFragmentManager)
      }

    // These run immediately rather than inside the launched block, so on first setup they execute
    // before flowController is assigned.
    updateStepper()
    bindViewModel()
  }

  private fun updateStepper() {
    viewModel?.also {
      // Restores progress from view model state, passing stepCount, currentIndex and false.
      binding.stepper.setStepProgress(it.stepCount, it.currentIndex, false)
    }
  }


  // Maps each view model event to a request method: completion pops, ready pushes, update
  // presents, exclusion shows an error and back dismisses.
  private fun bindViewModel() {
    viewModel?.also {
      it.setOnCompletion { requestToPopFeature() }
      it.setOnControllerReady { flow -> requestToPushFeature(flow) }
      it.setOnControllerUpdate { flow -> requestToPresentFeature(flow) }
      it.setOnExclusion { reason -> requestToPresentError(reason) }
      it.setOnBack { requestToDismiss() }
      it.setOnProgress { position, count -> requestToRefreshProgress(position, count) }
      it.setOnSearch { patternInput, searchSource, searchViewParams ->
        requestToSearch(
            patternInput,
            searchSource,
            searchViewParams
        )
      }
    }
  }

  override fun initObservers() {
  }

  // Reading this property has side effects. Each read tracks a close event, using the default
  // screen when there is no current one, then calls onExit and stops propagation.
  override val centerPropagation: PropagationMode
    get() {
      eventHandler?.also { tracker ->
        tracker.track(ClickEvent.closeEvent(viewModel?.currentScreen
            ?: TrackerView.FACTORY.defaultScreen()))
      }
      viewModel?.onExit()
      return PropagationMode.NoPropagation
    }

  override fun initListeners() {
  }

  override fun initState() {
  }

  // Same pattern for the left button: each read tracks a back event, calls onBackRequested and
  // stops propagation.
  override val leftPropagation: PropagationMode
    get() {
      eventHandler?.also { tracker ->
        tracker.track(ClickEvent.createBack(viewModel?.currentScreen
            ?: TrackerView.FACTORY.defaultScreen()))
      }
      viewModel?.onBackRequested()
      return PropagationMode.NoPropagation
    }

  // Forwards to onBackRequested without tracking anything, unlike leftPropagation, and returns
  // false.
  override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
    viewModel?.onBackRequested()
    return false
  }

  override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
    return MessageDialogBuilder().setTextRes(R.string.generic_back_stepper_hint).build(navigationContext)
  }


  override fun getLayoutResId(): Int = Layout2.getLayoutId()

  override fun initViews() {
    setupView()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Passes the result to the view on top of the navigation stack so the current step can handle
    // it.
    flowController?.navigationController?.also { navigationController ->
      navigationController.peekView()?.onActivityResult(requestCode, resultCode, data)
    }
  }
}
