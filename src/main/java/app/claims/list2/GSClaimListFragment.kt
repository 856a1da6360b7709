/*
 * Hosts the claim list in a Compose fragment whose dependencies are set through newInstance
 * instead of fragment arguments. newInstance stores the view model, tracker and navigation bar
 * data in fields and registers the fragment as the view model's lifecycle owner. FragmentContent
 * tracks a screen view, collects uiState, and wires refresh, item selection and the button to the
 * view model. Reading the propagation properties detaches or attaches the view model's navigation
 * as a side effect, and both return NoPropagation.
 */
package app.claims.list2

import app.claimlist.ClaimListViewModel
import app.claim.viewdata.ClaimNavigationBarData
import app.claims5.DrawClaimList
import app.navigation5.PropagationPolicy.PropagationMode
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import app.tracking2.TrackerView
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import android.content.Context

class GSClaimListFragment : BaseFragment() {
    private var navigationBarConfigurator: ClaimNavigationBarData? = null
    private var viewModel: ClaimListViewModel? = null
    private var tracker: EventHandler? = null

    companion object {
        private val TAG = GSClaimListFragment::class.java
            .simpleName
        fun newInstance(
            viewModel: ClaimListViewModel,
            tracker: EventHandler?,
            navigationBarConfigurator: ClaimNavigationBarData?
        ): GSClaimListFragment {
            val fragment = GSClaimListFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            fragment.navigationBarConfigurator = navigationBarConfigurator
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }

    }


    @Composable
    override fun FragmentContent() {
        // Renders nothing if no view model was set, for instance when the fragment was built
        // without newInstance.
        val viewModel = viewModel ?: return
        // Keyed on Unit, so the tracking event is sent once when this enters composition, not on
        // every recomposition.
        LaunchedEffect(key1 = Unit, block = {
            tracker?.track(TrackerView.FACTORY.trackingEvent())
        })
        // Each new uiState emission recomposes DrawClaimList with the latest state.
        val uiState by viewModel.uiState.collectAsState()
        DrawClaimList(
            viewState = uiState,
            onRefresh = viewModel::fetchClaimList,
            onItemClick = viewModel::onClaimSelected,
            onButtonClick = viewModel::navigateBack
        )
    }

    /**
     * Every read of this getter detaches the view model's navigation, so the timing of reads
     * matters.
     */
    override val centerPropagation: PropagationMode get() {
        viewModel?.detachNavigation()
        return PropagationMode.NoPropagation
    }

    override val leftPropagation: PropagationMode get() {
        viewModel?.attachNavigation()
        return PropagationMode.NoPropagation
    }


    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle? {
        val configurator = navigationBarConfigurator

        // A null configurator counts as not hidden, so a bar is still built, with a null title
        // resource passed to setTextRes.
        return if (configurator?.isNavigationBarHidden == true) {
            // We don't need a navigation bar at this time
            null
        } else {
            // Otherwise build a navigation bar showing the configured title
            MessageDialogBuilder()
                .setTextRes(configurator?.title)
                .setShowFirstButton(true)
                .setShowSecondButton(true)
                .build(navigationContext)
        }
    }
}
