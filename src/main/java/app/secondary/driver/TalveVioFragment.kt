/*
 * Hosts a multi-step flow inside its own view by running a child FlowController whose stack is
 * rebuilt from fragments restored by the SourceScreen view model. Instances come from create,
 * which injects the view model, dialog presenter and tracker; initViews then calls setupView,
 * which builds the controller once and reattaches it on later view creations. The view model
 * drives the screen through listener callbacks that push, present, pop or dismiss features, show
 * an error dialog and refresh the stepper. Back presses and navigation bar buttons feed back into
 * the view model.
 */
package app.secondary.driver

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.databinding.TalveVioBinding
import app.dialog2.ButtonSpec
import app.dialog2.DialogController
import app.fragment.nav.FragmentWrappers
import navigation.FlowController
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.prompt2.DialogPresenter
import app.prompt2.DialogPresenter.DialogCase
import app.secondary.viewmodel.SourceScreen
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.util3.tryOrNull
import analytics.EventHandler
import dialog.MessageDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseBindingFragment

/**
 * Dependencies are assigned only in create; on an instance made any other way they stay null, so
 * every safe call below does nothing.
 */
class TalveVioFragment : BaseBindingFragment<TalveVioBinding>(), BackPressedListener {
    private var viewModel: SourceScreen? = null
    private var navigator: FlowController? = null
    private var dialog: DialogPresenter? = null
    private var tracker: EventHandler? = null

    companion object {
        private val TAG = TalveVioFragment::class.java.simpleName

        fun create(
            viewModel: SourceScreen,
            dialog: DialogPresenter,
            tracker: EventHandler
        ): TalveVioFragment {
            return TalveVioFragment().also {
                it.viewModel = viewModel
                it.dialog = dialog
                it.tracker = tracker
                // The view model gets the fragment as lifecycle owner before the fragment is
                // attached to any host.
                viewModel.attachLifecycleOwner(it)
            }
        }
    }

    /**
     * A system back press advances the view model with onNext rather than popping, and false is
     * reported to the caller.
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        viewModel?.onNext()
        return false
    }

    /**
     * The getter does work on every read: it logs a back click, using the fallback view when
     * stepInfo is null, then calls onNext.
     */
    override val leftPropagation: PropagationMode get() {
        tracker?.track(ClickEvent.createBack(viewModel?.stepInfo ?: TrackerView.FACTORY.fallbackView()))
        viewModel?.onNext()
        return PropagationMode.NoPropagation
    }

    /**
     * The local tracker holds the view for logging and the dialog, while this.tracker is the event
     * handler.
     */
    override val centerPropagation: PropagationMode get() {
        val tracker = viewModel?.stepInfo ?: TrackerView.FACTORY.fallbackView()
        this.tracker?.track(ClickEvent.closeEvent(tracker))
        dialog?.show(
            requireContext(),
            DialogCase.PreventQuitCase(
                message = 2131955858,
                fromView = tracker,
                negativeCompletion = object : ButtonSpec.ButtonClickListener {
                    // Only the negative button is wired; it asks the view model to close the flow.
                    override fun onClick() {
                        viewModel?.onClose()
                    }
                }
            ),
            dialogHost(),
            this.tracker
        )
        return PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setTextRes(2131955867)
            .build(navigationContext)
    }

    private fun requestToDismiss() {
        navigator?.dismiss(true)
    }

    private fun requestToPresentError() {
        dialog?.show(requireContext(), DialogCase.ErrorCase(), dialogHost(), this.tracker)
    }

    private fun requestToPushFeature(fragment: Fragment) {
        navigator?.push(FragmentWrappers.wrapFragment(fragment), true)
    }

    private fun requestToPresentFeature(fragment: Fragment) {
        // Returns quietly when the fragment is not attached.
        val context = context ?: return
        if (fragment is DialogFragment) {
            navigator?.present(FragmentWrappers.wrapFragment(fragment))
            return
        }

        // Non-dialog fragments are wrapped in a dialog before being presented
        val dialogController = DialogController(context)
        dialogController.setDialogType(DialogController.DialogType.NavigationType(FragmentWrappers.wrapFragment(fragment)))
        navigator?.present(dialogController)
    }

    private fun requestToRefreshProgress(progress: Int, numberOfSteps: Int) {
        (tryOrNull { binding.talveVioView })?.updateStepper(progress, numberOfSteps)
    }

    private fun requestToPopFeature() {
        navigator?.pop(true)
    }

    /**
     * Method references tie view model events to navigation: finish pops, ready pushes, attached
     * presents, back shows the error dialog and next dismisses.
     */
    private fun bindViewModelCallbacks() {
        viewModel?.setFinishListener(::requestToPopFeature)
        viewModel?.setFragmentReadyListener(::requestToPushFeature)
        viewModel?.setFragmentAttachedListener(::requestToPresentFeature)
        viewModel?.setBackListener(::requestToPresentError)
        viewModel?.setNextListener(::requestToDismiss)
        viewModel?.setProgressListener(::requestToRefreshProgress)
    }

    private fun setupView() {
        // The first setup builds the controller in a coroutine on the view's lifecycle scope, so
        // the navigator stays null until that coroutine runs. If the view is destroyed first, the
        // next setup tries again.
        if (navigator == null) {
            viewModel?.let { model ->
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    FlowController().apply {
                        navigationController.setViewControllers(model.restoreAllFragments(), false)
                        binding.talveVioView.showNavigationFragment(navigationController, childFragmentManager)
                        navigator = this
                    }
                }
            }
        } else {
            // When the view is recreated, the existing controller is reattached to the new
            // container view.
            navigator?.let { binding.talveVioView.showNavigationFragment(it.navigationController, childFragmentManager) }
        }
        // Both calls run right away, before the coroutine has set the navigator, so an early
        // navigation callback finds it null and is dropped.
        updateProgressView()
        bindViewModelCallbacks()
    }

    private fun updateProgressView() {
        viewModel?.apply {
            binding.talveVioView.updateStepper(currentStep, totalSteps, false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is passed to the view on top of the child stack.
        navigator?.navigationController?.peekView()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutResId(): Int  = Layouts.layoutId

    private object Layouts {
         private const val LAYOUT_ID = 2131558594

        val layoutId: Int
            get() = LAYOUT_ID
    }

    override fun initViews() {
        setupView()
    }
}
