/*
 * Hosts a multi-step subscription flow in one fragment with its own child navigation stack. A
 * FlowController and tracker are injected through create. On setup, the first step is pushed, the
 * progress header is drawn, and the controller's callbacks are wired to private handlers. Those
 * handlers push, pop, present, dismiss, refresh progress or open a search dialog. Navigation bar
 * presses are tracked and forwarded to the controller, never propagated, and the bar dialog's
 * first button depends on whether more than one step is stacked.
 */
package velrazo

import analytics.EventHandler
import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.databinding.SubscriptionBinding
import app.dialog2.DialogController
import app.fragment.nav.wrapFragment
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import fr.melrovik.app.R
import app.tree.TreeView as SearchRepoContract
import app.subscription.search2.SearchViewContext
import app.subscription.search2.SubscriptionStep as SubscriptionStepGroup
import fr.melrovik.patronum.edit_text.PatronumEditText
import navigation.FlowController as NavigationFlowController
import navigation3.BackPressedListener
import navigation3.PopStrategy
import navigation3.PopStrategyProvider
import quote.flow2.FlowController
import search.dialog.SearchDialogFragment
import ui.fragment.BaseBindingFragment

class SubscriptionFragment : BaseBindingFragment<SubscriptionBinding>(),
    BackPressedListener, PopStrategyProvider {

    companion object {

        private val TAG = SubscriptionFragment::class.java.simpleName

        /**
         * Dependencies are set as plain fields, not fragment arguments. An instance built any
         * other way has both null, and every viewModel?/tracker? call then does nothing.
         */
        fun create(
            viewModel: FlowController,
            tracker: EventHandler
        ): SubscriptionFragment = SubscriptionFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker
        }
    }

    /**
     * Owns the child navigation stack and is built on first use in setupSubscription.
     */
    private val navigator
            by lazy { NavigationFlowController() }

    private var viewModel
            : FlowController? = null

    private var tracker
            : EventHandler? = null

    /**
     * Cached so the host is notified only when the answer changes. It starts false because setup
     * pushes a single step.
     */
    private var hasMultipleSteps
            = false

    override fun initViews() {
        setupSubscription()
    }

    private fun setupSubscription() {
        // Binds the navigator's controller to the view and childFragmentManager before anything is
        // pushed.
        binding.subscriptionView.setupFragmentStack(
            navigator.navigationController,
            childFragmentManager
        )
        viewModel?.run {
            // The first step goes in without animation, and hasMultipleSteps is not recomputed
            // here, so it stays false.
            navigator.push(
                createCurrentFragment().wrapFragment(),
                false
            )
            requestToRefreshProgress(
                stepState,
                currentStepIndex,
                progress,
                isContractPaid
            )
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        // Each callback is a bound reference to this fragment's handler. With viewModel null,
        // nothing is wired.
        viewModel?.backCallback = ::requestToPopFeature
        viewModel?.stepCallback = ::requestToPushFeature
        viewModel?.secondaryCallback = ::requestToPresentFeature
        viewModel?.finishCallback = ::requestToDismissFeature
        viewModel?.progressCallback = ::requestToRefreshProgress
        viewModel?.searchCallback = ::requestToSearch
    }

    override val popStrategy: PopStrategy get() {
        return PopStrategy.Manually
    }

    /**
     * This getter has side effects: each read tracks a close click and calls onBack.
     */
    override val centerPropagation: PropagationMode get() {
        tracker?.track(ClickEvent.closeEvent(
            viewModel?.stepIcon ?: TrackerView.defaultView())
        )
        viewModel?.onBack()
        return PropagationMode.NoPropagation
    }

    /**
     * Each read tracks a back click and calls onStart on the controller.
     */
    override val leftPropagation: PropagationMode get() {
        tracker?.track(ClickEvent.createBack(
            viewModel?.stepIcon ?: TrackerView.defaultView())
        )
        viewModel?.onStart()
        return PropagationMode.NoPropagation
    }

    override fun onBackPressedEvent(
        popStrategy: PopStrategy?
    ): Boolean {
        // Delegates to the top child's listener and runs onStart only when that listener handled
        // the press. It returns false in every case.
        val handled = navigator.currentBackListener.onBackPressedEvent(popStrategy)
        if (handled) viewModel?.onStart()
        return false
    }

    /**
     * The first button shows only when more than one step is stacked. For example, after one
     * animated push the stack holds 2 steps, so the button shows.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle
            = MessageDialogBuilder()
        .setTextRes(R.string.any_proposal_beak_dialog_msg)
        .setShowFirstButton(hasMultipleSteps)
        .build(navigationContext)

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the top view of the child stack when the stack is not empty.
        navigator.navigationController
            .peekView()
            ?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the controller, so later viewModel? calls become no-ops.
        viewModel = null
    }

    private fun requestToPopFeature() {
        // Pops with animation, then recounts the stack so the bar can change.
        navigator.pop(true)
        updateHasMultipleSteps()
    }

    private fun requestToDismissFeature() {
        navigator.dismiss(true)
    }

    private fun requestToPushFeature(
        fragment: Fragment
    ) {
        navigator.push(
            fragment.wrapFragment(),
            true
        )
        updateHasMultipleSteps()
    }

    private fun requestToPresentFeature(
        fragment: Fragment
    ) {
        // Nothing is presented when context is null.
        context?.let {
            when (fragment) {
                is DialogFragment -> navigator.present(
                    fragment.wrapFragment()
                )
                else -> {
                    // Other fragments get their own navigation stack inside a dialog
                    val dialogController = DialogController(it)
                    // Non-dialog fragments get a fresh controller, pushed without animation, which
                    // the dialog then displays.
                    val navigationController = NavigationFlowController().apply {
                        push(fragment.wrapFragment(), false)
                    }
                    dialogController.setDialogType(DialogController.DialogType.NavigationType(
                        navigationController.navigationController
                    ))
                    navigator.present(dialogController)
                }
            }
        }
    }

    private fun requestToRefreshProgress(
        stepGroup: SubscriptionStepGroup?,
        indexInStepGroup: Int,
        numberOfSteps: Int?,
        isSmerra: Boolean
    ) {
        // Skips the refresh when either the group or the step count is missing, leaving the
        // previous header and banner in place.
        if (stepGroup != null && numberOfSteps != null) {
            binding.subscriptionView.setStepGroup(
                stepGroup, indexInStepGroup, numberOfSteps
            )
            binding.subscriptionView.setBannerVisible(isSmerra)
        }
    }

    private fun requestToSearch(
        data: String?,
        searchRepo: SearchRepoContract,
        searchViewContext: SearchViewContext
    ) {
        // Builds an edit text to carry the field title, input type, hint and initial text into the
        // dialog. A non-null data value overrides the context's default text.
        val text = PatronumEditText(
            requireContext()
        ).apply {
            fieldTitle = searchViewContext.fieldTitle
            inputTypeText = searchViewContext.inputTypeText
            hint = searchViewContext.hint
            text = data ?: searchViewContext.text
        }
        SearchDialogFragment.show(dialogHost(), searchRepo, text)
    }

    // Refreshes the navigation bar when going back within the flow becomes possible or not
    private fun updateHasMultipleSteps() {
        // For example, 2 stacked steps give true and 1 gives false. The host controller is
        // notified only when this flips.
        val newHasMultipleSteps = navigator.navigationController.getViewControllers().size > 1
        if (hasMultipleSteps != newHasMultipleSteps) {
            hasMultipleSteps = newHasMultipleSteps
            requireNavigationController().notifyNavigationChanged()
        }
    }

    /**
     * The layout id comes from a private holder object.
     */
    override fun getLayoutResId(): Int = LayoutHolder.layoutRes

    private object LayoutHolder {
        val layoutRes: Int = R.layout.fragment_subscription_nav
    }
}
