/*
 * Hosts a stepped flow driven by an EldeTecBaseViewModel. create() injects the view model and
 * tracker, and initViews builds, once, a FlowController from the view model's controllers,
 * attaches it to the stepper and registers the fragment's handlers as view model callbacks. From
 * then on the view model drives the screen through those handlers: push, present, pop, dismiss,
 * error alerts, progress updates and the search dialog. Back and navigation-bar actions are
 * tracked and passed to goBack or exit, and the fragment consumes them.
 */
package app.feature.eldetec

import app.eldetec.EldeTecBaseViewModel
import app.databinding.StepperBaseBinding
import app.dialog2.DialogController
import app.dialog6.AlertDialogs
import navigation.FlowController
import app.fragment.nav.wrapFragment
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import search.dialog.SearchDialogFragment
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.util3.tryOrNull
import analytics.EventHandler
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dialog.MessageDialogBuilder
import fr.melrovik.app.R
import app.tree.TreeView as SearchRepoContract
import app.subscription.search2.SearchViewContext
import app.housing.quote.EldeTecStepEvent as EldeTecError
import fr.melrovik.patronum.edit_text.PatronumEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseBindingFragment
import android.content.Context
import android.content.Intent

class EldeTecFragment : BaseBindingFragment<StepperBaseBinding>(), BackPressedListener {

    private object LayoutRes {
        val layoutId = 2131558598
    }

    /**
     * Set only by create(). Every use is null-safe, so without it callbacks are never registered
     * and back actions do nothing.
     */
    private var viewModel: EldeTecBaseViewModel? = null
    private var tracker: EventHandler? = null

    /**
     * The caller's data wins over the context text only when non-null: data "Paris" replaces it,
     * while null keeps searchViewContext.text.
     */
    private fun requestToSearch(
        data: String?,
        searchRepo: SearchRepoContract,
        searchViewContext: SearchViewContext
    ) {
        val searchField = PatronumEditText(requireContext())

        searchField.fieldTitle = searchViewContext.fieldTitle
        searchField.inputTypeText = searchViewContext.inputTypeText
        searchField.hint = searchViewContext.hint
        searchField.text = data ?: searchViewContext.text

        SearchDialogFragment.show(dialogHost(), searchRepo, searchField)
    }

    /**
     * Reads the stepper through tryOrNull and updates progress only when a non-null stepper comes
     * back.
     */
    private fun requestToRefreshProgress(progress: Int, numberOfSteps: Int) {
        val stepper = tryOrNull { binding.stepper }
        stepper?.setStepProgress(progress, numberOfSteps)
    }


    /**
     * Null until the coroutine launched in setupView assigns it. Until then pop, dismiss, push,
     * present and result forwarding silently do nothing.
     */
    private var navigator: FlowController? = null

    private fun requestToPopFeature() {
        navigator?.pop()
    }

    private fun requestToDismiss() {
        navigator?.dismiss()
    }

    override fun getLayoutResId() = LayoutRes.layoutId

    override fun initViews() {
        setupView()
    }

    override fun onViewStarted() {
    }

    override fun onViewResumed() {
    }

    override fun onViewPaused() {
    }

    /**
     * Each read of this getter has side effects. It tracks a close event for the current step, or
     * unknownStep when there is no view model, then calls exit. NoPropagation keeps the action
     * from going further.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.closeEvent(viewModel?.getCurrentStep() ?: TrackerView.unknownStep()))
        viewModel?.exit()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * The result is false in both cases. With a view model, goBack runs first.
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?) =
        viewModel?.let {
            it.goBack()
            false
        } ?: false

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder().setTextRes(R.string.cancel_confirmation).build(navigationContext)
    }

    /**
     * Same pattern as leftPropagation, but it tracks a createBack event and calls goBack instead
     * of exit.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.createBack(viewModel?.getCurrentStep() ?: TrackerView.unknownStep()))
        viewModel?.goBack()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the fragment currently shown by the flow
        navigator?.navigationController?.peekView()
            ?.onActivityResult(requestCode, resultCode, data)
    }

    private fun requestToPushFeature(fragment: Fragment) {
        navigator?.push(wrapFragment(fragment), true)
    }

    /**
     * Does nothing while detached from a context. Otherwise the fragment is shown through a
     * navigation-type DialogController presented by the flow.
     */
    private fun requestToPresentFeature(fragment: Fragment) {
        context?.let {
            val controller = DialogController(it)
            controller.setDialogType(
                DialogController.DialogType.NavigationType(
                    wrapFragment(fragment)
                )
            )
            navigator?.present(controller)
        }
    }


    /**
     * Returns quietly when there is no context or navigationController(). The when has a single
     * branch, Failed, which maps to the change-of-address error string.
     */
    private fun requestToPresentError(error: EldeTecError) {
        val context = context ?: return
        val controller = navigationController() ?: return
        AlertDialogs.showErrorMessage(context, controller, requireContext().getString(
            when (error) {
                EldeTecError.Failed -> R.string.change_of_address_application_error
            }
        ))
    }

    /**
     * Sets the initial progress from the view model's stepIndex and stepCount, passing false as
     * the third argument.
     */
    private fun updateStepper() {
        viewModel?.let {
            binding.stepper.setStepProgress(it.stepIndex, it.stepCount, false)
        }
    }

    private fun observeViewModel() {
        viewModel?.setOnBack(::requestToPopFeature)
        viewModel?.setFragmentCallback(::requestToPushFeature)
        viewModel?.setSecondaryFragmentCallback(::requestToPresentFeature)
        viewModel?.setEventCallback(::requestToPresentError)
        viewModel?.setOnCancel(::requestToDismiss)
        viewModel?.setStepCallback(::requestToRefreshProgress)
        viewModel?.setSearchCallback(::requestToSearch)
    }

    /**
     * launch on Dispatchers.Main dispatches the block for later, so navigator is assigned after
     * setupView returns. updateStepper and observeViewModel therefore run before the flow exists.
     * A non-null navigator skips the rebuild when the view is recreated on the same instance.
     */
    private fun setupView() {
        // The flow is only built once, from the controllers the view model provides
        navigator?.let {
            it
        } ?: run {
            viewModel?.let { vm ->
                lifecycleScope.launch(Dispatchers.Main) {
                        val nav = FlowController()
                        nav.navigationController.setViewControllers(vm.getControllers(), false)
                        binding.stepper.attachFragment(nav.navigationController, childFragmentManager)
                        navigator = nav
                }
            }
        }
        updateStepper()
        observeViewModel()
    }

    companion object {
        private val TAG = EldeTecFragment::class.java.simpleName

        /**
         * The view model and tracker are stored as plain fields on the new instance, not passed as
         * arguments.
         */
        fun create(viewModel: EldeTecBaseViewModel, tracker: EventHandler): EldeTecFragment {
            val fragment = EldeTecFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            return fragment
        }
    }
}
