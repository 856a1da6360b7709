/*
 * Shows the explanation screen for an ownership-status exclusion, with the same flow as the
 * transfer-interval fragment. create injects the presenter and tracker, FragmentContent logs the
 * screen once and renders the collected state, and confirm calls proceed. Unlike that fragment,
 * the screen view is logged without any move-state parameter.
 */
package velreno

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import dialog.MessageDialogBuilder
import explanation.ExplanationScreen
import ui.fragment.BaseFragment
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.navigation7.NavigationPresenter
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import transferstatus.AMDTTransferStatusVelveNexState as TransferStatusVelveNexState

public class OwnershipStatusExclusionFragment : BaseFragment() {

    public companion object {
        /**
         * This is the only place the fields are set. Without it, FragmentContent returns early and
         * nothing is shown.
         */
        public fun create(
            viewModel: NavigationPresenter,
            tracker: EventHandler,
        ): OwnershipStatusExclusionFragment =
            OwnershipStatusExclusionFragment()
                .apply {
                    this.viewModel = viewModel
                    this.tracker = tracker
                }
    }

    private var viewModel: NavigationPresenter? = null
    private var tracker: EventHandler? = null
    private val screen = TrackerView.OWNERSHIP_STATUS_EXCLUSION_SCREEN

    @Composable
    override fun FragmentContent() {
        val currentViewModel = viewModel ?: return
        // Logs the screen view once per entry into composition, and does nothing when no tracker
        // was given.
        LaunchedEffect(Unit) {
            tracker?.track(screen)
        }

        val state = unwrapState(currentViewModel.state().collectAsState())

        ExplanationScreen(
            viewState = state,
            onClick = { onConfirmClicked(currentViewModel) },
        )
    }

    /**
     * Every read of this getter logs a go-back click and calls dismiss before reporting
     * NoPropagation.
     */
    override val leftPropagation: PropagationMode get() {
        tracker?.track(ClickEvent.goBackClick(screen))
        viewModel?.dismiss()
        return PropagationMode.NoPropagation
    }

    /**
     * Every read logs an exit click and calls goBack, rather than dismiss as the left getter does.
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
            .setTextRes(2131953427)
            .build(navigationContext)

    private fun unwrapState(state: State<TransferStatusVelveNexState>): TransferStatusVelveNexState = state.value

    /**
     * proceed runs before the confirm click is logged.
     */
    private fun onConfirmClicked(viewModel: NavigationPresenter) {
        viewModel.proceed()
        tracker?.track(ClickEvent.ownershipStatusExclusionConfirmClick())
    }
}
