/*
 * Hosts a multi-step stepper flow driven by a LanneLinBase view model and an event tracker, both
 * supplied through create. On view setup it builds a FlowController once, in a coroutine, from the
 * model's controllers and attaches it to the stepper. It then sets the progress bar and registers
 * model callbacks that push, present, pop or dismiss screens and refresh progress. Back presses
 * and navigation-bar taps go to the model's onBack, and the bar taps are also tracked.
 */
package app.deals2

import analytics.EventHandler
import android.content.Context
import android.content.Intent
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.databinding.StepperBaseBinding
import app.dialog2.DialogController
import navigation.FlowController
import app.fragment.nav.wrapFragment
import navigation3.BackPressedListener
import navigation3.PopStrategy
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.util3.tryOrNull
import deals.LanneLinBase
import dialog.MessageDialogBuilder
import fr.melrovik.app.R
import fr.melrovik.app.views.common.stepper.StepperBaseView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.fragment.BaseBindingFragment

class DealsFragment: BaseBindingFragment<StepperBaseBinding>(), BackPressedListener {

    companion object Factory {
        private val TAG: String = DealsFragment::class.java.simpleName

        /**
         * Fields are assigned directly rather than through arguments. A fragment built any other
         * way keeps a null model and tracker, and every model or tracker call below is then
         * skipped by the null-safe calls.
         */
        fun create(
            viewModel: LanneLinBase,
            tracker: EventHandler
        ): DealsFragment {
            return DealsFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
            }
        }
    }

    private object Layout2 {
        @LayoutRes
        private val VALUE: Int = R.layout.fragment_stepper

        @LayoutRes
        fun getLayoutId(): Int = VALUE
    }

    private var viewModel: LanneLinBase? = null
    /**
     * Stays null until the coroutine in setupView finishes, so results, pushes, pops and dismisses
     * that arrive earlier are dropped.
     */
    private var flowController: FlowController? = null
    private var tracker: EventHandler? = null

	private val stepperView: StepperBaseView
        get() = binding.stepper

	override fun getLayoutResId(): Int = Layout2.getLayoutId()

	override fun initViews() {
		setupView()
	}

	override fun initListeners() {}

	override fun onActivityResult(
		requestCode: Int,
		resultCode: Int,
		data: Intent?
	) {
		super.onActivityResult(requestCode, resultCode, data)
		// After the default handling, the result goes to the view controller on top of the flow's
		// navigation stack.
		flowController?.navigationController?.peekView()?.onActivityResult(requestCode, resultCode, data)
	}

	override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
		return MessageDialogBuilder()
			.setTextRes(R.string.deals_v2_stepper_navigation_header_title)
			.build(navigationContext)
	}

	/**
	 * Each read logs a close event for the current step, or the default view when the model gives
	 * none. It then moves the model back and reports NoPropagation.
	 */
	override val centerPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.closeEvent(viewModel?.getCurrentStepInfo() ?: TrackerView.defaultView()))

        viewModel?.onBack()
        return PropagationPolicy.PropagationMode.NoPropagation
	}

    override fun initObservers() {}

	override fun initData() {}

	/**
	 * Same as centerPropagation, but it logs a back event instead of a close event.
	 */
	override val leftPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.createBack(viewModel?.getCurrentStepInfo() ?: TrackerView.defaultView()))
        viewModel?.onBack()
		return PropagationPolicy.PropagationMode.NoPropagation
	}

	/**
	 * Back presses go only to the model, with no tracking, and this always returns false.
	 */
	override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        viewModel?.onBack()
		return false
	}

	private fun setupView() {
        // The null check keeps later setup calls from building another flow once one has been
        // stored.
        if (flowController == null) {
            viewModel?.let {
                // Loads the step controllers once and attaches them to the stepper.
                lifecycleScope.launch(Dispatchers.Main) {
                    val flowController = FlowController()
                    flowController.navigationController.setViewControllers(
                        views = it.loadControllers(),
                        animated = false
                    )
                    binding.stepper.attachFragment(flowController.navigationController, childFragmentManager)
                    // The field is set only after the stack is filled and attached, so other
                    // methods never reach a half-built flow.
                    this@DealsFragment.flowController = flowController
                }
            }
        }
        // Progress and callbacks are applied on every call, without waiting for the coroutine.
        applyStepperProgress()
        bindViewModelCallbacks()
    }

    private fun applyStepperProgress() {
        viewModel?.let {
            binding.stepper.setStepProgress(
                currentIndex = it.getStepIndex(),
                numberOfSteps = it.getStepCount(),
                animate = false
            )
        }

    }

	/**
	 * Each model callback maps onto one flow action: continue pops, a step pushes, a secondary
	 * step is presented in a dialog, retry dismisses, and selection refreshes progress.
	 */
	private fun bindViewModelCallbacks() {
        viewModel?.setContinueCallback { requestToPopFeature() }
        viewModel?.setStepListener { requestToPushFeature(it) }
        viewModel?.setSecondaryStepListener { requestToPresentFeature(it) }
        viewModel?.setRetryCallback { requestToDismiss() }
        viewModel?.setSelectionListener { progress: Int, numberOfSteps: Int ->
            requestToRefreshProgress(progress, numberOfSteps)
        }
	}

	private fun requestToRefreshProgress(progress: Int, numberOfSteps: Int) {
        // Reading stepperView goes through binding, and tryOrNull turns any failure there into a
        // skipped update.
        val view = tryOrNull { stepperView }
        view?.setStepProgress(progress, numberOfSteps)
	}

	private fun requestToDismiss() {
        flowController?.dismiss()
	}

	private fun requestToPushFeature(fragment: Fragment) {
        flowController?.push(fragment.wrapFragment(), true)
	}

    private fun requestToPopFeature() {
        flowController?.pop(true)
    }

    /**
     * With no context, the fragment is not attached, and nothing is presented.
     */
    private fun requestToPresentFeature(fragment: Fragment) {
        context?.let {
            val dialogController = DialogController(it).apply {
                setDialogType(DialogController.DialogType.NavigationType(fragment.wrapFragment()))
            }
            flowController?.present(dialogController)
        }
	}
}
