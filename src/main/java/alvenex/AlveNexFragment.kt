/*
 * Hosts a step-by-step flow inside a stepper view. The fragment is built through create with a
 * view model and a tracker, and initViews builds a FlowController from the view model's step
 * controllers. It then routes the view model's callbacks to push, pop, present, dismiss, error,
 * progress and search actions on that controller and the stepper. Back and close actions from the
 * navigation bar are tracked, passed to the view model, and answered with NoPropagation.
 */
package alvenex

import app.dialog8.DialogMessages
import analytics.EventHandler
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ui.fragment.BaseBindingFragment
import app.databinding.StepperBaseBinding
import dialog.MessageDialogBuilder
import navigation.FlowController
import fr.melrovik.app.R
import fr.melrovik.patronum.edit_text.PatronumEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialog2.DialogController
import app.steps4.StorageStep as VehicleSwapError
import navigation3.BackPressedListener
import navigation3.PopStrategy
import app.navigation5.PropagationPolicy.PropagationMode
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.tree.TreeView as SearchRepoContract
import search.dialog.SearchDialogFragment
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.util3.tryOrNull
import app.fragment.nav.wrapFragment as wrap
import app.zalsalix.BaseAlveNexViewModel

class AlveNexFragment : BaseBindingFragment<StepperBaseBinding>(), BackPressedListener {

    /**
     * Set only by create. If the system rebuilds the fragment through its no-argument constructor,
     * this and tracker stay null, and every call made through them is skipped.
     */
    private var viewModel: BaseAlveNexViewModel? = null
    private var tracker: EventHandler? = null
    /**
     * Stays null until the coroutine in setupView assigns it. Any navigation callback that arrives
     * before then is dropped by the safe calls.
     */
    private var navigator: FlowController? = null

    companion object {
        private val TAG = AlveNexFragment::class.java.simpleName

        fun create(viewModel: BaseAlveNexViewModel, tracker: EventHandler) = AlveNexFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker
        }
    }

    private fun setupView() {
        // The step flow is built only once, then attached to the stepper.
        if (navigator == null) viewModel?.let { controller ->
            lifecycleScope.launch(Dispatchers.Main) {
                val flowController = FlowController()
                flowController.navigationController.setViewControllers(controller.loadStepControllers(), false)
                binding.stepper.attachFragment(flowController.navigationController, childFragmentManager)
                navigator = flowController
            }
        }
        // These run at once rather than inside the coroutine. So the view model's callbacks are
        // wired while navigator may still be null.
        updateStepper()
        bindViewModel()
    }

    private fun updateStepper() {
        viewModel?.let { stepper ->
            binding.stepper
                .setStepProgress(stepper.totalSteps, stepper.currentIndex, false)
        }
    }

    private fun bindViewModel() {
        // Each handler is a method reference to this fragment, so the view model reaches
        // navigation only through these methods. Calling this again simply overwrites the earlier
        // handlers.
        viewModel?.onReady = ::requestToPopFeature
        viewModel?.onStepPrepared = ::requestToPushFeature
        viewModel?.onPrevious = ::requestToPresentFeature
        viewModel?.onStateChanged = ::requestToPresentError
        viewModel?.onNext = ::requestToDismiss
        viewModel?.onProgress = ::requestToRefreshProgress
        viewModel?.onSearch = ::requestToSearch
    }

    private fun requestToDismiss() {
        navigator?.dismiss()
    }

    /**
     * Wraps the step in a navigation-type dialog and presents it over the flow. Nothing happens
     * once the fragment has no context.
     */
    private fun requestToPresentFeature(viewController: Fragment) {
        context?.let {
            val dialogController = DialogController(it).apply {
                setDialogType(DialogController.DialogType.NavigationType(viewController.wrap()))
            }
            navigator?.present(dialogController)
        }
    }

    /**
     * Shows nothing if the context or the navigation controller is missing. Only EmptyStorageStep
     * is handled, and it shows a message from string resources.
     */
    private fun requestToPresentError(error: VehicleSwapError) {
        val context = context ?: return
        val navigationController = navigationController() ?: return
        when (error) {
            VehicleSwapError.EmptyStorageStep -> {
                val message = requireContext().getString(R.string.common_core_woops)
                DialogMessages.showMessage(context, navigationController, message)
            }
        }
    }

    private fun requestToPushFeature(viewController: Fragment) {
        navigator?.push(viewController.wrap(), animated = true)
    }

    private fun requestToRefreshProgress(stepIndex: Int, totalSteps: Int) {
        // Skipped when the stepper view can't be reached.
        tryOrNull { binding.stepper }?.setStepProgress(stepIndex, totalSteps)
    }

    private fun requestToPopFeature() {
        navigator?.pop(animated = true)
    }

    override fun initObservers() = Unit
    override fun initListeners() = Unit
    override fun initState() = Unit

    override fun getLayoutResId(): Int = LayoutId.getId()

    override fun initViews() {
        setupView()
    }

    /**
     * The getter has side effects, so each read logs a back click and resumes the flow. For
     * example, reading it twice tracks two events. When the view model has no current step info,
     * the screen falls back to TrackerView.fallback().
     */
    override val leftPropagation: PropagationMode get() {
        tracker?.track(
            event = ClickEvent.back(
                screen = viewModel?.currentStepInfo ?: TrackerView.fallback()
            )
        )
        viewModel?.resumeFlow()
        return PropagationMode.NoPropagation
    }

    /**
     * Like leftPropagation, each read logs a close click, then asks the view model to close.
     */
    override val centerPropagation: PropagationMode get() {
        tracker?.track(
            event = ClickEvent.close(
                screen = viewModel?.currentStepInfo ?: TrackerView.fallback()
            )
        )
        viewModel?.close()
        return PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setTextRes(R.string.common_core_cancel)
            .build(navigationContext)

    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        viewModel?.close()
        return false
    }

    /**
     * Passes the result to the fragment on top of the flow's stack, so the visible step receives
     * results delivered to this host.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        navigator?.let { flowController ->
            flowController.navigationController?.peekView()?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Builds a separate field for the search dialog, copying the title, input type and hint. The
     * text is data when it is non-null and otherwise the original field's text. requireContext
     * throws if the fragment is detached.
     */
    private fun requestToSearch(data: String?, searchRepository: SearchRepoContract, textInput: PatronumEditText) {
        val textInput1 = PatronumEditText(requireContext()).apply {
            fieldTitle = textInput.fieldTitle
            inputTypeText = textInput.inputTypeText
            hint = textInput.hint
            text = data ?: textInput.text
        }
        SearchDialogFragment.show(
            requireNavigationController(),
            searchRepository,
            textInput1
        )
    }

    /**
     * Holds the layout resource that getLayoutResId returns.
     */
    private object LayoutId {
        private val ID = R.layout.fragment_stepper
        fun getId() = ID
    }
}
