/*
 * Hosts a multi-step offer flow inside the `obveLia` view of its binding and turns events from
 * `viewModel` into navigation and dialog actions. `initViews` calls `setupView`, which builds the
 * fragment stack once, stores its controller in `sheet` and fills it from `viewModel` on the main
 * dispatcher. It then registers callbacks that push, pop, present or dismiss screens through
 * `sheet`, update the stepper, show exit dialogs or open search dialogs. All collaborators are
 * nullable fields set by `create`, so each request quietly does nothing while the field it needs
 * is null.
 */
package app.offer3

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import analytics.EventHandler
import dialog.MessageDialogBuilder
import app.dialog2.DialogController
import app.databinding.ObveLiaBinding
import app.text2.dpToPx
import navigation.FlowController
import app.fragment.nav.wrapFragment
import app.obvelia.BaseOfferStepFragment
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import search.dialog.SearchDialogFragment
import app.tree.TreeView as SearchRepoContract
import sheet.SheetFactory
import sheet.SheetStyle
import app.subscription.search2.SearchViewContext
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.util3.tryOrNull
import app.page.DialogFactory.PageViewType
import fr.melrovik.patronum.edit_text.PatronumEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation3.BackPressedListener
import navigation3.PopStrategy
import quote.delayed.DelayedListFragment
import ui.fragment.BaseBindingFragment
import fr.melrovik.app.R

class ObveLiaFragment :
  BaseBindingFragment<ObveLiaBinding>(),
  BackPressedListener, DelayedListFragment.DetailsListener {

  companion object {
    private val TAG = ObveLiaFragment::class.java.simpleName

    /**
     * Instantiate and returns a new instance of [ObveLiaFragment].
     *
     * @param viewModel the [BaseOfferStepFragment] driving the quote steps
     * @param dialog the [ExitDialogs] used to confirm leaving the flow
     * @param tracker the [EventHandler] used for tracking
     */
    fun create(
      viewModel: BaseOfferStepFragment,
      dialog: ExitDialogs,
      tracker: EventHandler
    ): ObveLiaFragment =
      ObveLiaFragment().apply {
        // The fields are assigned after construction, so an instance built with the bare
        // constructor keeps all four null and every nullable call below is skipped.
        this.viewModel = viewModel
        this.dialogHost = dialog
        this.tracker = tracker
        // The fragment registers itself as lifecycle owner before it is attached anywhere.
        this.viewModel?.attachLifecycleOwner(this)
      }
  }

  private var viewModel: BaseOfferStepFragment? = null
  private var flowController: DelayedListFragment? = null
  /**
   * Set only inside the `initFragmentStack` callback, so navigation requests made before that
   * callback runs are dropped.
   */
  private var sheet: FlowController? = null
  private var dialogHost: ExitDialogs? = null
  private var tracker: EventHandler? = null

  override fun getLayoutResId(): Int = R.layout.fragment_housing_quote

  /**
   * Reading this property has side effects: it tracks a close event, falling back to the default
   * page when there is no navigator, and shows the exit dialog whose dismissal refreshes
   * `viewModel`.
   */
  override val centerPropagation: PropagationPolicy.PropagationMode get() {
    tracker?.track(ClickEvent.closeEvent(viewModel?.getNavigator() ?: TrackerView.FACTORY.defaultPage()))
    dialogHost?.show(
      requireContext(),
      ExitDialogs.ExitCase.PreventQuit { onDismissDialog() },
      dialogHost()
    )
    return PropagationPolicy.PropagationMode.NoPropagation
  }

  override fun onPageShown() {
    super.onPageShown()
    // This runs on every show of the page, not only the first.
    viewModel?.submit()
  }

  override fun onDetailsClosed() {
    flowController = null
    requestToDismiss()
  }

  /**
   * Hides the keyboard and returns false in every case.
   */
  override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
    viewModel?.hideKeyboard()
    return false
  }

  private fun onDismissDialog() {
    viewModel?.refresh()
  }

  private fun requestToDismiss() {
    sheet?.dismiss()
  }

  private fun requestToPopFeature() {
    sheet?.pop(animated = true)
  }

  private fun requestToPushFeature(fragment: Fragment) {
    sheet?.push(wrapFragment(fragment), animated = true)
  }

  private fun requestToPresentBottomSheetFeature(fragment: Fragment) {
    // The radius is 20 dp converted to pixels; the local `sheet` shadows the field, hence
    // `this.sheet` below.
    val config = SheetStyle(20f.dpToPx(), viewType = PageViewType.FragmentViewType(fragment))
    val sheet = SheetFactory(config).createSheet()
    this.sheet?.present(wrapFragment(sheet))
  }

  private fun requestToPresentFeature(fragment: Fragment) {
    // With no context attached, nothing is presented.
    context?.let { context ->
      val dialogController = DialogController(context)

      val controller = FlowController()
      // The fragment becomes the root of a new, separate stack, set without animation, which is
      // then shown as a navigation-type dialog on top of `sheet`.
      controller.setRoot(wrapFragment(fragment), animated = false)
      dialogController.setDialogType(DialogController.DialogType.NavigationType(controller.navigationController))

      this.sheet?.present(dialogController)
    }
  }

  private fun requestToRefreshProgress(progress: Int, numberOfSteps: Int, isSmerra: Boolean) {
    // The binding may no longer be available when the view model reports progress
    val view = tryOrNull { binding.obveLia } ?: return
    // Example: progress 2 with numberOfSteps 5 updates the stepper, and isSmerra alone decides the
    // banner.
    view.updateStepper(progress, numberOfSteps)
    view.showBanner(isSmerra)
  }

  private fun requestToSearch(
    data: String?,
    searchRepository: SearchRepoContract,
    searchViewContext: SearchViewContext
  ) {
    // A fresh field is built for the dialog; when data is "abc" and the context text is "x", the
    // field shows "abc", and with data null it shows "x".
    val editText = PatronumEditText(requireContext())
    editText.fieldTitle = searchViewContext.fieldTitle
    editText.inputTypeText = searchViewContext.inputTypeText
    editText.hint = searchViewContext.hint
    editText.text = data ?: searchViewContext.text
    SearchDialogFragment.show(dialogHost(), searchRepository, editText)
  }

  private fun requestToSearchPatronum(
    data: String?,
    searchRepository: SearchRepoContract,
    view: PatronumEditText
  ) {
    // The passed view is only read for its settings; a new copy is what the search dialog
    // receives.
    val editText = PatronumEditText(requireContext())
    editText.fieldTitle = view.fieldTitle
    editText.inputTypeText = view.inputTypeText
    editText.hint = view.hint
    editText.text = data ?: view.text
    SearchDialogFragment.show(dialogHost(), searchRepository, editText)
  }

  private fun setupView() {
    // This guard keeps the stack from being built twice; later calls only re-bind and re-register.
    if (sheet == null) {
      viewModel?.let { viewModel ->
        binding.obveLia.initFragmentStack(childFragmentManager) {
          sheet = it
          // The fragments are fetched in a coroutine on the main dispatcher and set without
          // animation.
          lifecycleScope.launch(Dispatchers.Main) {
            val navigationController = it.navigationController
            val fragments = viewModel.getFragments()
            navigationController.setViewControllers(fragments, false)
          }
        }
      }
    }
    bindViewModel()
    observeViewModel()
  }

  private fun bindViewModel() {
    viewModel?.let {
      // The stepper starts from the current index and step count, and the banner follows
      // `isValid`.
      binding.obveLia.updateStepper(it.getCurrentIndex(), it.getStepCount(), false)
      binding.obveLia.showBanner(it.isValid())
    }
  }

  private fun observeViewModel() {
    // Every handler below goes through `sheet` or `dialogHost`, so events that fire before those
    // are set have no visible effect.
    viewModel?.setOnClose { requestToPopFeature() }
    viewModel?.setOnFragmentsLoaded { requestToPushFeature(it) }
    viewModel?.setOnViewCreated { requestToPresentFeature(it) }
    viewModel?.setOnFragmentChanged { requestToPresentBottomSheetFeature(it) }
    viewModel?.setOnBack {
      // Display exit dialog
      requestToPresentError()
    }
    viewModel?.setOnFinish {
      // Dismiss the feature
      requestToDismiss()
    }
    viewModel?.setOnDateChanged { progress, numberOfSteps, isSmerra ->
      requestToRefreshProgress(progress, numberOfSteps, isSmerra)
    }
    viewModel?.setOnFieldUpdate { data, searchRepository, searchViewContext ->
      requestToSearch(data, searchRepository, searchViewContext)
    }
    viewModel?.setOnTextChanged { data, searchRepository, view ->
      requestToSearchPatronum(data, searchRepository, view)
    }
  }

  private fun requestToPresentError() {
    // Unlike the close path, this exit case carries no dismiss callback, so `viewModel` is not
    // refreshed.
    dialogHost?.show(requireContext(), ExitDialogs.ExitCase.SimpleExit, dialogHost())
  }

  override val leftPropagation: PropagationPolicy.PropagationMode get() {
    // Same tracking fallback as the close path, but no dialog is shown.
    tracker?.track(ClickEvent.createBack(viewModel?.getNavigator() ?: TrackerView.FACTORY.defaultPage()))
    viewModel?.hideKeyboard()
    return PropagationPolicy.PropagationMode.NoPropagation
  }

  /**
   * Default navigation bar style for the screens shown by this fragment.
   */
  override fun getNavigationBarStyle(context: Context): NavigationBarStyle =
      MessageDialogBuilder().setTextRes(R.string.common_message_yes_no).build(context)

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The result is forwarded only to the top view of the `sheet` stack, and nothing happens if
    // any link in the chain is null.
    sheet?.navigationController?.peekView()?.onActivityResult(requestCode, resultCode, data)
  }

  override fun onDestroy() {
    super.onDestroy()
    // This runs after onDetailsClosed, so the hide requested there still sees sheet.
    viewModel = null
    // After this, every registered callback that reaches `viewModel` or `sheet` becomes a no-op.
    sheet = null
  }

  override fun initViews() {
    // `setupView` is reached only through this override.
    setupView()
  }
}
