/*
 * Hosts a multi-step quote flow in a nested navigation stack that a BaseQuoteViewModel drives. The
 * companion invoke sets the view model, dialog presenter and tracker on a new instance and
 * attaches it to the view model as lifecycle owner. When the views are set up, a FlowController is
 * built once from the view model's fragments and reused whenever the view is recreated. Progress
 * is then drawn and the view model's callbacks are pointed at the push, present, pop, dismiss,
 * error and progress handlers. The navigation bar's center and left actions are handled here and
 * never propagated.
 */
package peltaFen

import analytics.EventHandler
import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.databinding.PeltaFenBinding
import app.dialog2.ButtonSpec
import app.dialog2.DialogController
import navigation.FlowController
import app.fragment.nav.wrapFragment
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.prompt2.DialogPresenter
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.util3.tryOrNull
import dialog.MessageDialogBuilder
import fr.melrovik.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation3.BackPressedListener
import navigation3.PopStrategy
import quote.accompanied.BaseQuoteViewModel
import ui.fragment.BaseBindingFragment

class PeltaFenFragment : BaseBindingFragment<PeltaFenBinding>(), BackPressedListener {

    companion object {
        private val TAG: String = PeltaFenFragment::class.java.simpleName

        //region constructor
        operator fun invoke(viewModel: BaseQuoteViewModel, dialog: DialogPresenter, tracker: EventHandler): PeltaFenFragment {
            val fragment = PeltaFenFragment()

            fragment.viewModel = viewModel
            fragment.dialog = dialog
            fragment.tracker = tracker

            // The fragment is attached before it has a view, so the view model must not touch
            // views through it at this point.
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
        //endregion
    }

    //region members
    private var viewModel: BaseQuoteViewModel? = null
    /**
     * Stays null until the coroutine in setupView runs, so push, present, pop and dismiss requests
     * before then do nothing.
     */
    private var navigator: FlowController? = null
    private var dialog: DialogPresenter? = null
    private var tracker: EventHandler? = null

    //endregion

    //region binding
    override fun getLayoutResId(): Int = LayoutIds.getLayoutId()
    override fun initViews() = setupView()
    //endregion

    //region setup
    private fun setupView() {
        // On the first view creation a new stack is built; on a later recreation the kept
        // navigator is reattached to the new view, so the existing stack survives.
        if (navigator == null) {
            viewModel?.let { viewModel ->
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    val navigationController = FlowController()
                    val controller = navigationController.navigationController

                    // Seeds the stack with the list the view model returns, which may require the
                    // main dispatcher.
                    controller.setViewControllers(viewModel.restoreAllFragments(), false)

                    binding.peltaFenView.initNavigation(navigationController.navigationController, childFragmentManager)
                    // Set only after initNavigation succeeds, so a failure above leaves navigator
                    // null and the stack is rebuilt on the next setup.
                    navigator = navigationController
                }
            }
        } else {
            navigator?.let { binding.peltaFenView.initNavigation(it.navigationController, childFragmentManager) }
        }
        // Runs right away, before the launched coroutine, because Dispatchers.Main queues it
        // rather than running it inline.
        bindProgress()
        bindViewModelCallbacks()
    }

    private fun bindProgress() {
        viewModel?.let {
            binding.peltaFenView.showStep(it.currentStep, it.totalSteps, false)
        }
    }

    private fun bindViewModelCallbacks() {
        // Each assignment replaces any earlier handler with references bound to this instance.
        viewModel?.completionCallback = this::requestToPopFeature
        viewModel?.stepCallback = this::requestToPushFeature
        viewModel?.resultCallback = this::requestToPresentFeature
        viewModel?.cancelCallback = this::requestToPresentError
        viewModel?.backCallback = this::requestToDismiss
        viewModel?.progressCallback = this::requestToRefreshProgress
    }
    //endregion

    //region controller handling
    override val centerPropagation: PropagationMode get() {
        // Falls back to an unknown tracker view when there is no view model or step info.
        val stepInfo = viewModel?.stepInfo ?: TrackerView.FACTORY.createUnknown()
        tracker?.track(ClickEvent.closeEvent(stepInfo))

        // Only the negative button triggers cancellation; any other choice keeps the user in the
        // flow.
        val cancelCase = DialogPresenter.DialogCase.PreventQuitCase(
            message = R.string.generic_quit_message,
            fromView = stepInfo,
            negativeCompletion = object : ButtonSpec.ButtonClickListener {
                override fun onClick() {
                    viewModel?.onCancel()
                }
            }
        )

        dialog?.show(requireContext(), cancelCase, dialogHost(), tracker)
        // The dialog handles the action, so the navigation bar does nothing further.
        return PropagationMode.NoPropagation
    }
    
    override val leftPropagation: PropagationMode get() {
        tracker?.track(ClickEvent.createBack(viewModel?.stepInfo ?: TrackerView.FACTORY.createUnknown()))
        // Tracks the back tap, then leaves the next step to the view model's complete.
        viewModel?.complete()
        return PropagationMode.NoPropagation
    }
    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        // Same as the left action, but without a tracking event.
        viewModel?.complete()
        return false
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setTextRes(R.string.generic_quit_content)
            .build(navigationContext)
    }
    //endregion

    //region view callback handling
    private fun requestToDismiss() {
        navigator?.dismiss()
    }

    private fun requestToPresentError() {
        val errorCase = DialogPresenter.DialogCase.ErrorCase()
        dialog?.show(requireContext(), errorCase, dialogHost(), tracker)
    }

    private fun requestToPushFeature(fragment: Fragment) {
        navigator?.let { navigator ->
            navigator.push(wrapFragment(fragment), true)
        }
    }

    private fun requestToPresentFeature(fragment: Fragment) {
        context?.let {
            // A DialogFragment is presented as it is, while any other fragment is wrapped in a
            // navigation-type DialogController. With no context attached, nothing is presented.
            if (fragment is DialogFragment)
                navigator?.let { navigator ->
                    navigator.present(wrapFragment(fragment))
                }
            else {
                val dialogController = DialogController(it).also { dialog ->
                    dialog.setDialogType(DialogController.DialogType.NavigationType(wrapFragment(fragment)))
                }
                navigator?.let { navigator ->
                    navigator.present(dialogController)
                }
            }
        }
    }

    private fun requestToRefreshProgress(progress: Int, totalProgress: Int) {
        // Binding access can throw once the view is gone; the update is then dropped instead of
        // crashing.
        tryOrNull {
            binding.peltaFenView
        }?.showStep(progress, totalProgress)
    }

    private fun requestToPopFeature() {
        navigator?.pop(true)
    }
    //endregion

    //region navigator
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the view on top of the nested stack.
        navigator?.navigationController?.peekView()?.onActivityResult(requestCode, resultCode, data)
    }
    //endregion

    //region internals
    private object LayoutIds {

        private const val LAYOUT_ID = R.layout.fragment_accompanied_driver_quote

        fun getLayoutId(): Int = LAYOUT_ID
    }
    //endregion
}
