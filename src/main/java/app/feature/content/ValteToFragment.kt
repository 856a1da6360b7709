/*
 * Shows a claim dashboard in Compose from the view model's uiState and sends each screen action to
 * a view model call. The view model, navigation state and optional tracker are set only through
 * create. An instance built any other way has null fields and draws nothing. The claim is
 * refreshed when the view is created and on every resume. Periodic updates are cancelled on pause.
 * Tracking goes to the tracker when one is present and is skipped when it is null.
 */
package app.feature.content

import app.claim.dashboard3.ValteToBaseViewModel
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.tracking3.ClaimStatusTracker
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation10.NavigationState
import dialog.MessageDialogBuilder
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import fr.melrovik.app.R
import ui.fragment.BaseFragment

class ValteToFragment : BaseFragment() {

    companion object {

        private val TAG = ValteToFragment::class.java.simpleName

        /**
         * Assigns all three dependencies before attaching this fragment as the view model's
         * lifecycle owner, so the view model sees a fully set-up fragment.
         */
        fun create(
            viewModel: ValteToBaseViewModel,
            navigationConfigurator: NavigationState,
            tracker: ClaimStatusTracker?
        ) = ValteToFragment().apply {
            this.viewModel = viewModel
            this.navigationConfigurator = navigationConfigurator
            this.tracker = tracker
            viewModel.attachLifecycleOwner(this)
        }
    }

    private var viewModel: ValteToBaseViewModel? = null
    private var navigationConfigurator: NavigationState? = null

    private var tracker: ClaimStatusTracker? = null

    @Composable
    override fun FragmentContent() {
        // Without a view model, the composable returns early and shows an empty screen.
        val localViewModel = viewModel ?: return

        // LaunchedEffect keyed on Unit runs once each time this content enters composition, not on
        // recomposition. The claim state is set first, and the dashboard view is tracked after it.
        LaunchedEffect(Unit) {
            localViewModel.getTrackerInfo()?.let {
                tracker?.setClaimState(it.status, it.situation)
            }

            tracker?.track(TrackerView.CLAIM_DASHBOARD)
        }

        // Each new uiState emission recomposes the page with the latest state.
        val uiState by localViewModel.uiState.collectAsState()

        // The status action tracks an exit click, and later view model events are forwarded to
        // the tracker.
        showContentPage(
            viewState = uiState,
            onFirstAction = { reload(localViewModel) },
            onSecondAction = { subscribeToVmEvents(localViewModel) },
            onThirdAction = { localViewModel.openCurrentClaim() },
            onFourthAction = { localViewModel.openSelectedContract() },
            onIndexAction = { id -> localViewModel.onItemClick(id) },
            onFifthAction = { localViewModel.openClaimDetails() },
            onSixthAction = { localViewModel.stopLoading() }
        )
    }

    private fun reload(localViewModel: ValteToBaseViewModel) {
        localViewModel.refreshClaim()
    }

    private fun subscribeToVmEvents(localViewModel: ValteToBaseViewModel) {
        tracker?.track(ClickEvent.exit)

        // The function reference lets the view model report click events, which are then passed to
        // the tracker.
        localViewModel.trackAndNavigate(::forwardVmEvent)
    }

    private fun forwardVmEvent(event: ClickEvent) {
        tracker?.track(event)
    }

    /**
     * The back button shows only when canNavigateBack is exactly true. A null configurator hides
     * it.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setTextRes(R.string.block_claims_lobby_dashboard_error)
            .setShowFirstButton(navigationConfigurator?.canNavigateBack == true)
            .setColor(R.color.color_mesh_layer_error)
            .build(navigationContext)

    override fun onPause() {
        super.onPause()

        // This pairs with onResume, which calls refreshClaim again when the fragment returns.
        viewModel?.cancelPeriodicUpdate()
    }

    override fun onResume() {
        super.onResume()

        viewModel?.refreshClaim()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // On first display this runs before onResume, so refreshClaim is called twice.
        viewModel?.refreshClaim()
    }
}
