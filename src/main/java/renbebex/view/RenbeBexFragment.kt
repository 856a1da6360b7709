/*
 * Hosts a stepper screen whose steps live in a nested navigation stack driven by a view model.
 * `create` injects the view model and tracker, then `initViews` runs `setupView`. On the first
 * pass `setupView` loads claims into a new `FlowController` and attaches it to the stepper; on
 * later passes it reattaches the existing one. The view model then pushes, presents, pops,
 * dismisses and updates progress through callbacks registered here. The navigation bar's center
 * and left actions log a click and forward to the view model's primary or secondary action, and
 * back press also triggers the secondary action.
 */
package renbebex.view

import android.content.Context
import android.content.Intent
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import analytics.EventHandler
import app.R
import app.dialog2.DialogController
import app.databinding.StepperBaseBinding
import app.fragment.nav.FragmentWrappers
import navigation.FlowController
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.util3.tryOrNull
import dialog.MessageDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation3.BackPressedListener
import navigation3.PopStrategy
import renbebex.viewmodel.RenbeBexViewModel
import ui.fragment.BaseBindingFragment

class RenbeBexFragment : BaseBindingFragment<StepperBaseBinding>(), BackPressedListener {

    companion object {

        /**
         * Both fields are set after construction, not through a constructor, so a fragment built
         * any other way has both null; every use below goes through `?.`.
         */
        fun create(viewModel: RenbeBexViewModel, tracker: EventHandler): RenbeBexFragment =
            RenbeBexFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
            }

        private val TAG = RenbeBexFragment::class.java.simpleName
    }

    private var viewModel: RenbeBexViewModel? = null
    private var tracker: EventHandler? = null

    private var navigator: FlowController? = null

    private object LayoutHolder {
        @LayoutRes
        val layoutId: Int = R.layout.fragment_stepper
    }

    private fun requestToRefreshProgress(progress: Int, numberOfSteps: Int) {
        tryOrNull { binding.stepper }?.setStepProgress(progress, numberOfSteps)
    }

    /**
     * Called at the end of every `setupView`, so each new view registers these method references
     * again.
     */
    private fun bindViewModelCallbacks() {
        viewModel?.onRequestToPopFeature(::requestToPopFeature)
        viewModel?.onRequestToPushFeature(::requestToPushFeature)
        viewModel?.onRequestToPresentFeature(::requestToPresentFeature)
        viewModel?.onRequestToDismiss(::requestToDismiss)
        viewModel?.onRequestToRefreshProgress(::requestToRefreshProgress)
    }

    private fun setupView() {
        // `navigator` is a fragment field, not tied to the view, so on a later view creation the
        // existing stack is reattached instead of being rebuilt.
        if (navigator == null) {
            viewModel?.let { viewModel ->
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    val navigationController = FlowController()
                    navigationController.navigationController.setViewControllers(
                        viewModel.loadClaims(),
                        animated = false
                    )
                    binding.stepper.attachFragment(
                        navigationController.navigationController,
                        childFragmentManager
                    )
                    // Assigned only after the stack is attached, so the reattach branch never sees
                    // a half-set navigator.
                    navigator = navigationController
                }
            }
        } else {
            navigator?.let { binding.stepper.attachFragment(it.navigationController, childFragmentManager) }
        }
        updateProgress()
        bindViewModelCallbacks()
    }

    private fun updateProgress() {
        viewModel?.run {
            binding.stepper.setStepProgress(getProgress(), getNumberOfSteps(), false)
        }
    }

    /**
     * The click is tracked before the view model's action runs, and `NoPropagation` keeps the
     * event from going further.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        // 1. Click
        tracker?.track(
            ClickEvent.closeEvent(
                viewModel?.getPage() ?: TrackerView.FACTORY.getDefaultPage()
            )
        )
        return PropagationPolicy.PropagationMode.NoPropagation.also {
            // 2. Callback
            viewModel?.onPrimaryAction()
        }
    }

    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        // 1. Click
        tracker?.track(
            ClickEvent.createBack(
                viewModel?.getPage() ?: TrackerView.FACTORY.getDefaultPage()
            )
        )
        return PropagationPolicy.PropagationMode.NoPropagation.also {
            // 2. Callback
            viewModel?.onSecondaryAction()
        }
    }

    /**
     * Back press does the same as the left bar action but skips the click tracking.
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        viewModel?.onSecondaryAction()
        return false
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setTextRes(R.string.noclaimbonuscert_back_alert_message)
            .build(navigationContext)

    override fun getLayoutResId(): Int = LayoutHolder.layoutId

    override fun initViews() = setupView()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is passed on to the view at the top of the nested stack; nothing happens if
        // no navigator exists yet or `peekView` returns null.
        navigator?.navigationController?.peekView()?.onActivityResult(requestCode, resultCode, data)
    }

    private fun requestToPushFeature(fragment: Fragment) {
        navigator?.let {
            // The fragment is wrapped before it goes on the nested stack, and the push is
            // animated.
            it.push(FragmentWrappers.wrapFragment(fragment), true)
        }
    }

    /**
     * The fragment is shown as a navigation-type dialog over the stack. Nothing happens when the
     * fragment has no context or no navigator exists yet.
     */
    private fun requestToPresentFeature(fragment: Fragment) {
        context?.let { context ->
            val dialogController = DialogController(context)
            dialogController.setDialogType(
                DialogController.DialogType.NavigationType(FragmentWrappers.wrapFragment(fragment)))
            navigator?.let {
                it.present(dialogController)
            }
        }
    }

    private fun requestToPopFeature() {
        navigator?.pop(true)
    }

    private fun requestToDismiss() {
        navigator?.dismiss(true)
    }
}
