/*
 * Shows the explanation screen for a transfer-interval exclusion and routes its buttons to the
 * presenter. create injects the presenter and tracker. FragmentContent logs a screen view once,
 * collects the presenter's state and renders it, and the confirm click calls proceed. The two
 * propagation getters log a click and ask the presenter to dismiss or go back each time they are
 * read.
 */
package velreno

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import dialog.MessageDialogBuilder
import app.exclusion7.VelveNexModel
import explanation.ExplanationScreen
import ui.fragment.BaseFragment
import housing.quote.ExclusionReason
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.housing2.AnalyticsParam
import app.navigation7.NavigationPresenter
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import transferstatus.AMDTTransferStatusVelveNexState as TransferStatusVelveNexState

public class AMTransferIntervalExclusionFragment : BaseFragment() {

    public companion object {

        /**
         * This is the only place the fields are filled. A fragment built with the bare constructor
         * keeps both null, so it shows nothing and logs nothing.
         */
        public fun create(
            viewModel: NavigationPresenter,
            tracker: EventHandler,
        ): AMTransferIntervalExclusionFragment =
            AMTransferIntervalExclusionFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
            }
    }

    private var viewModel: NavigationPresenter? = null
    private var tracker: EventHandler? = null
    private val screen = TrackerView.AM_TRANSFER_INTERVAL_EXCLUSION_SCREEN

    @Composable
    override fun FragmentContent() {
        // With no presenter, the composable returns before any effect or UI is set up.
        val currentViewModel = viewModel ?: return
        // Keyed on Unit, so the screen view is logged once per entry into composition rather than
        // on every recomposition.
        LaunchedEffect(Unit) {
            if (tracker != null) {
                // The move-state value comes from the exclusion only when the presenter is an
                // VelveNexModel. Otherwise, or with no exclusion, the null branch applies.
                tracker?.track(
                    screen,
                    AnalyticsParam.StringParam(
                        key = AnalyticsParam.AnalyticsKey.CurrentHouseMoveState,
                        value = when ((currentViewModel as? VelveNexModel)?.exclusion) {
                            is ExclusionReason.Suspended.SuspensionExclusion -> {
                                "already_move_out"
                            }

                            is ExclusionReason.Suspended.TooMuchOverlap -> {
                                "move_in_more30_days"
                            }

                            null -> {
                                ""
                            }
                        },
                    ),
                )
            }
        }

        // collectAsState subscribes to the presenter's state, so each new value recomposes the
        // screen with it.
        val state = unwrapState(currentViewModel.state().collectAsState())

        ExplanationScreen(
            viewState = state,
            onClick = { onConfirmClicked(currentViewModel) },
        )
    }

    /**
     * This getter runs on every read of the property: each read logs a go-back click and calls
     * dismiss, then reports NoPropagation.
     */
    override val leftPropagation: PropagationMode get() {
        tracker?.track(ClickEvent.goBackClick(screen))
        viewModel?.dismiss()
        return PropagationMode.NoPropagation
    }

    /**
     * Follows the same pattern as leftPropagation, but logs an exit click and calls goBack
     * instead.
     */
    override val centerPropagation: PropagationMode get() {
        tracker?.track(ClickEvent.exitClick(screen))
        viewModel?.goBack()
        return PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setTextRes(2131953412)
            .build(navigationContext)

    private fun unwrapState(state: State<TransferStatusVelveNexState>): TransferStatusVelveNexState = state.value

    /**
     * Advances the presenter first, then logs the confirm click. With no tracker, only proceed
     * runs.
     */
    private fun onConfirmClicked(viewModel: NavigationPresenter) {
        viewModel.proceed()
        tracker?.track(ClickEvent.transferIntervalExclusionConfirmClick())
    }
}
