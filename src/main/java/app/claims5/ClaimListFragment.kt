/*
 * Hosts the claim list screen in a BaseFragment. newInstance injects the view model, tracker and
 * navigation-bar settings and attaches the fragment as the view model's lifecycle owner.
 * FragmentContent then feeds the collected uiState into DrawClaimList and routes refreshes and
 * tracked claim taps back to the view model.
 */
package app.claims5

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.claim.viewdata.ClaimNavigationBarData
import app.claims.list.ClaimListContract
import dialog.MessageDialogBuilder
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import ui.fragment.BaseFragment

class ClaimListFragment : BaseFragment() {
    /**
     * All three are set only by newInstance; a fragment created any other way keeps them null.
     */
    private var viewModel: ClaimListContract? = null
    private var tracker: EventHandler? = null
    private var navigationBarConfigurator: ClaimNavigationBarData? = null

    companion object Factory {
        private val TAG = ClaimListFragment::class.java.simpleName

        fun newInstance(
            viewModel: ClaimListContract,
            tracker: EventHandler?,
            navigationBarConfigurator: ClaimNavigationBarData?
        ): ClaimListFragment {
            val fragment = ClaimListFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            fragment.navigationBarConfigurator = navigationBarConfigurator
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }

    @Composable
    override fun FragmentContent() {
        // Without a view model, nothing is drawn and no screen view is tracked.
        val vm = viewModel ?: return

        // Keyed on Unit, so the screen view is tracked once per entry into composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.claimListScreen())
        }

        val viewState = vm.uiState.collectAsState()

        DrawClaimList(
            viewState = viewState.value,
            onRefresh = vm::fetchClaimList,
            onItemClick = { claim ->
                tracker?.track(ClickEvent.claimClick().withValue(if (claim.isEnded) "old_claim" else "current_claim"))
                vm.onClaimSelected(claim)
            }
        )
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle? {
        // A null configurator does not hide the bar; it reaches the builder as a null title.
        if (navigationBarConfigurator?.isNavigationBarHidden == true) {
            return null
        }
        return MessageDialogBuilder()
            .setTextRes(navigationBarConfigurator?.title)
            .setShowSecondButton(false)
            .build(navigationContext)
    }
}
