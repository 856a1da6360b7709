/*
 * Hosts a multi-step termination flow in a stepper view, driven by an injected EvdaVoPresenter.
 * Factory.create sets the presenter, dialog presenter and tracker. initViews then builds a
 * FlowController from the presenter's fragments and routes the presenter's callbacks to the push,
 * present, pop, dismiss, error and progress handlers here. Navigation-bar taps go to the presenter
 * and tracker and return NoPropagation, and activity results go to the flow's top fragment.
 */
package termination.view

import analytics.EventHandler
import android.content.Context
import android.content.Intent
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.contract.termination3.EvdaVoPresenter
import app.databinding.StepperBaseBinding
import app.fragment.nav.FragmentWrappers
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.dialog.DialogPresenter
import app.util3.tryOrNull
import contract.termination2.TerminationState as EvdaVoError
import dialog.MessageDialogBuilder
import navigation.FlowController
import fr.melrovik.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseBindingFragment

class EvdaVoFragment : BaseBindingFragment<StepperBaseBinding>(), BackPressedListener {

    /**
     * These are set only by Factory.create. A fragment built any other way keeps them null, and
     * every use below is null-safe, so such a fragment does nothing.
     */
    private var viewModel: EvdaVoPresenter? = null
    private var tracker: EventHandler? = null
    /**
     * Stays null until the coroutine in setupView finishes, so push, present, pop and dismiss
     * requests made before then are dropped.
     */
    private var navigator: FlowController? = null
    private var dialog: DialogPresenter? = null

    companion object Factory {
        private val TAG = EvdaVoFragment::class.java.simpleName

        fun create(
            viewModel: EvdaVoPresenter,
            dialog: DialogPresenter,
            tracker: EventHandler
        ): EvdaVoFragment {
            val view = EvdaVoFragment()
            view.viewModel = viewModel
            view.dialog = dialog
            view.tracker = tracker
            view.viewModel?.attachLifecycleOwner(view)
            return view
        }
    }

    private object ResourceIds {
        @LayoutRes
        val layoutId: Int = R.layout.fragment_stepper
    }

    private fun requestToPresentFeature(fragment: Fragment) {
        navigator?.let {
            val wrappedFragment = FragmentWrappers.wrapFragment(fragment)
            it.present(wrappedFragment)
        }
    }

    private fun requestToPushFeature(fragment: Fragment) {
        navigator?.let {
            val wrappedFragment = FragmentWrappers.wrapFragment(fragment)
            it.push(wrappedFragment, true)
        }
    }

    private fun requestToPopFeature() {
        navigator?.pop()
    }

    private fun requestToDismiss() {
        navigator?.dismiss(true)
    }

    /**
     * Runs on every setupView, so a re-created view binds the presenter callbacks again to this
     * fragment's handlers.
     */
    private fun bindViewModelCallbacks() {
        viewModel?.onBackListener = ::requestToPopFeature
        viewModel?.onFragmentCreated = ::requestToPushFeature
        viewModel?.onPreviewFragment = ::requestToPresentFeature
        viewModel?.onError = ::requestToPresentError
        viewModel?.onCloseListener = ::requestToDismiss
        viewModel?.onStepProgress = ::requestToRefreshProgress
    }

    private fun setupView() {
        // The first view creation builds the flow. Later view re-creations reattach the existing
        // controller to the new stepper binding instead of rebuilding it.
        if (navigator == null) {
            viewModel?.let { vm ->
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    val flowController = FlowController()
                    val navigationController = flowController.navigationController

                    navigationController.setViewControllers(vm.getFragments(), false)

                    binding.stepper.attachFragment(
                        flowController.navigationController,
                        childFragmentManager
                    )

                    navigator = flowController
                }
            }
        } else {
            navigator?.let { binding.stepper.attachFragment(it.navigationController, childFragmentManager) }
        }

        updateStepper()
        bindViewModelCallbacks()
    }

    /**
     * Sets the step position once, without animation. Later changes arrive through onStepProgress.
     */
    private fun updateStepper() {
        viewModel?.let {
            binding.stepper.setStepProgress(
                currentIndex = it.currentStepIndex,
                numberOfSteps = it.totalSteps,
                animate = false
            )
        }
    }

    private fun requestToRefreshProgress(progress: Int, numberOfSteps: Int) {
        // The binding is read inside tryOrNull because progress can be reported while no view
        // binding exists.
        tryOrNull { binding.stepper }?.setStepProgress(progress, numberOfSteps)
    }

    /**
     * An error is shown only when both a context and a navigation controller exist; otherwise it
     * is dropped.
     */
    private fun requestToPresentError(error: EvdaVoError) {
        context?.let { context ->
            navigationController()?.let { navigationController ->
                when (error) {
                    // Active is the only state handled, and it shows the generic termination error
                    // message.
                    EvdaVoError.Active -> {
                        val text = requireContext().getString(R.string.termination_error_message)

                        val case = DialogPresenter.DialogCase.ErrorCase(text)

                        dialog?.show(context, case, navigationController)
                    }
                }
            }
        }
    }

    /**
     * The quit button only asks for confirmation. onDismiss runs in confirmCompletion, and
     * NoPropagation keeps the host from handling the tap itself.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        // Every read of this getter records the quit click and opens a dialog, so it must be read
        // only once per tap.
        tracker?.track(event = ClickEvent.createTerminationQuitButton(
                view = viewModel?.stepContent ?: TrackerView.FACTORY.defaultView()
        ))

        // The popup view is null when there is no presenter or step content. The dialog still
        // opens, but the popup, confirm and cancel clicks go untracked.
        val popView = viewModel?.stepContent?.let { TrackerView.FACTORY.terminationQuitPopup(it) }

        val case = DialogPresenter.DialogCase.PreventQuitCase(
                confirmCompletion = {
                    viewModel?.onDismiss()
                    if (popView != null) {
                        tracker?.track(ClickEvent.createTerminationQuitValidate(
                                view = popView
                        ))
                    }
                },
                cancelCompletion = {
                    if (popView != null) {
                        tracker?.track(ClickEvent.createTerminationQuitCancel(
                                view = popView
                        ))
                    }
                }
        )

        if (popView != null) {
            tracker?.track(popView)
        }

        // Unlike requestToPresentError, this uses requireContext, so reading the getter while the
        // fragment is detached throws.
        dialog?.show(requireContext(), case, requireNavigationController())

        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /****************** BACK NAVIGATION *****************/

    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        // Tracks the tap against the current step view, or the default view if there is none, then
        // lets the presenter step back.
        tracker?.track(ClickEvent.createBack(viewModel?.stepContent ?: TrackerView.FACTORY.defaultView()))
        viewModel?.onNavigateBack()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Delegates to the presenter like leftPropagation, but without tracking, and returns false
     * whatever the presenter does.
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        viewModel?.onNavigateBack()
        return false
    }

    /****************** STYLING *****************/

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setTextRes(R.string.exclusion_accept_button)
            .build(navigationContext)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)  {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded only to the top fragment of the flow's stack; nothing happens before the flow
        // exists.
        navigator?.navigationController?.peekView()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutResId(): Int = ResourceIds.layoutId

    override fun initViews() {
        setupView()
    }
}
