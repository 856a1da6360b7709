/*
 * Shows the locked car certificate screen in Compose by feeding two view models' state flows and
 * callbacks into LockedCarCertificateContent, and it sends analytics through an optional tracker.
 * Build the fragment with create, which sets both view models and the tracker and attaches the
 * fragment as their lifecycle owner; without that, FragmentContent draws nothing. The left and
 * center navigation actions close the screen or open help, and the bar title comes from the
 * current UI state.
 */
package app.contract.flow5

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.wallet.proofs.ProofsViewModel
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment

class LockedCarCertificateFragment : BaseFragment() {

    private var viewModel: LockedCarCertificateViewModel? = null
    private var proofsViewModel: ProofsViewModel? = null
    private var tracker: EventHandler? = null

    private val analyticsPage = TrackerView.lockedCarCertificate()

    @Composable
    override fun FragmentContent() {
        // Nothing renders until create has set both view models, and this early return comes
        // before any effect is launched.
        val viewModel = viewModel ?: return
        val proofsViewModel = proofsViewModel ?: return

        // The Unit key means the page view is tracked once when this content enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(analyticsPage)
        }

        val uiState by viewModel.uiStateFlow.collectAsState()
        val proofsUiState by proofsViewModel.state.collectAsState()

        LockedCarCertificateContent(
            uiState,
            proofsUiState,
            proofsViewModel::onProofClicked,
            proofsViewModel::onSectionAction,
            proofsViewModel::onCloseClicked,
            proofsViewModel::refresh,
            {
                // The click is tracked before generate is called, so the event is recorded for
                // every tap.
                tracker?.track(ClickEvent.generateCertificate())
                viewModel.generate()
            },
            viewModel::clearErrors
        )
    }

    /**
     * Every read of this property tracks a back press and closes through the view model before it
     * returns NoPropagation.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.backPressed(analyticsPage))
        viewModel?.close()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.navigateBack(analyticsPage))
        viewModel?.openHelp()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * The title is read from the state value at call time, so it is null when the view model is
     * unset or the state has no titleRes.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setTextRes(viewModel?.uiStateFlow?.value?.titleRes)
            .build(navigationContext)
    }

    companion object {
        fun create(
            viewModel: LockedCarCertificateViewModel,
            proofsViewModel: ProofsViewModel,
            tracker: EventHandler
        ) = LockedCarCertificateFragment().apply {
            this.viewModel = viewModel
            this.proofsViewModel = proofsViewModel
            this.tracker = tracker

            // Because this runs inside apply, both view models get the new fragment as lifecycle
            // owner before create returns it.
            viewModel.attachLifecycleOwner(this)
            proofsViewModel.attachLifecycleOwner(this)
        }
    }
}
