/*
 * Hosts a multi-step bank details update flow inside a stepper view, driven by a view model passed
 * in through the factory method. On first view setup it builds a navigation flow from the view
 * model's controllers and attaches it to the stepper. On later setups it reattaches the same flow.
 * View model events are wired to push, present, pop, dismiss or error-dialog actions on that flow.
 * Navigation bar and back presses are tracked and forwarded to the view model, and activity
 * results go to the screen on top of the flow.
 */
package bankdetails.update.view

import analytics.EventHandler
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.R
import app.databinding.StepperBaseBinding
import app.dialog2.DialogSpec
import app.fragment.nav.FragmentWrappers
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.util3.tryOrNull
import sydeTec.SydeTecViewModelBase
import dialog.MessageDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation3.BackPressedListener
import navigation3.PopStrategy
import navigation.FlowController
import ui.fragment.BaseBindingFragment

class SydeTecFragment : BaseBindingFragment<StepperBaseBinding>(), BackPressedListener {

    companion object {
        private val TAG = SydeTecFragment::class.java.simpleName

        /**
         * Dependencies are stored in fields rather than fragment arguments, so every handler below
         * null-checks them before use.
         */
        fun create(viewModel: SydeTecViewModelBase, tracker: EventHandler): SydeTecFragment {
            return SydeTecFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker

                this.viewModel?.attachLifecycleOwner(this)
            }
        }
    }

    private object LayoutResHolder {
        val LAYOUT_ID = R.layout.fragment_stepper
    }

    private var viewModel: SydeTecViewModelBase? = null
    private var tracker: EventHandler? = null
    private var navigator: FlowController? = null

    override fun getLayoutResId(): Int {
        return LayoutResHolder.LAYOUT_ID
    }

    /**
     * Returns silently when the fragment has no context or no navigation controller, so an error
     * raised while detached shows nothing.
     */
    private fun requestToPresentError() {
        val context: Context = this.context ?: return
        val controller = navigationController() ?: return

        val message = requireContext().getString(R.string.bank_details_error_text)
        val title = context.getString(R.string.bank_details_error_title)
        controller.present(DialogSpec.ErrorSpec(title, message, null).build(context))
    }

    private fun requestToDismiss() {
        navigator?.dismiss(true)
    }

    private fun requestToPopFeature() {
        navigator?.pop()
    }

    private fun requestToPushFeature(fragment: Fragment) {
        navigator?.push(FragmentWrappers.wrapFragment(fragment), true)
    }

    private fun requestToPresentFeature(fragment: Fragment) {
        navigator?.present(FragmentWrappers.wrapFragment(fragment))
    }

    private fun requestToRefreshProgress(progress: Int, numberOfSteps: Int) {
        // tryOrNull skips the update when the binding cannot be read, for example when no view
        // currently exists.
        tryOrNull { binding.stepper }?.setStepProgress(progress, numberOfSteps)
    }

    /**
     * All navigation callbacks act through navigator, which stays null until the coroutine in
     * setupView has run, so events fired before then are dropped.
     */
    private fun bindViewModelCallbacks() {
        viewModel?.apply {
            setBackListener { requestToPopFeature() }
            setContentListener { requestToPushFeature(it) }
            setPageListener { requestToPresentFeature(it) }
            setCloseListener { requestToPresentError() }
            setNextListener { requestToDismiss() }
            setProgressListener { current, total -> requestToRefreshProgress(current, total) }
        }
    }

    override fun initViews() {
        setupView()
    }

    private fun setupView() {
        // The navigation flow is built only once, after the view model has supplied its controllers
        if (navigator == null) {
            // The launch is asynchronous, so updateStepper and bindViewModelCallbacks below run
            // before navigator is assigned.
            viewModel?.let { viewModel ->
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    val flowController = FlowController()
                    // The false flag sets the initial stack without transition animation.
                    flowController.navigationController.setViewControllers(viewModel.getControllers(), false)
                    binding.stepper.attachFragment(flowController.navigationController, childFragmentManager)
                    navigator = flowController
                }
            }
        } else {
            // A recreated view has a fresh stepper, so the existing navigation controller must be
            // attached again to keep its stack.
            navigator?.let { binding.stepper.attachFragment(it.navigationController, childFragmentManager) }
        }

        updateStepper()
        bindViewModelCallbacks()
    }

    private fun updateStepper() {
        viewModel?.let { viewModel ->
            binding.stepper.setStepProgress(viewModel.getProgressTotal(), viewModel.getProgressCurrent(), false)
        }
    }

    /**
     * Reading this property has side effects: each read tracks a close event, falling back to the
     * default page when no step info exists, and calls onClose.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.let {
            val location = viewModel?.getStepInfo() ?: TrackerView.FACTORY.defaultPage()
            it.track(ClickEvent.closeEvent(location))
        }
        viewModel?.onClose()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Like centerPropagation, each read tracks a back event and forwards the press to the view
     * model.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.let {
            val location = viewModel?.getStepInfo() ?: TrackerView.FACTORY.defaultPage()
            it.track(ClickEvent.createBack(location))
        }
        viewModel?.onBackPressed()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        viewModel?.onBackPressed()
        // The back press is handed to the view model in every case, and false is returned
        // unconditionally.
        return false
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        // Builds a two-button message dialog with the back-confirmation text.
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setTextRes(R.string.bank_details_back_dialog_text)
            .build(navigationContext)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the view on top of the flow's stack, so child screens receive
        // results delivered to this host fragment.
        navigator?.navigationController?.peekView()?.onActivityResult(requestCode, resultCode, data)
    }
}
