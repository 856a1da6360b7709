/*
 * Shows the wallet contract list through Compose, sending user actions to a view model and
 * analytics events to a tracker. Both are injected by newInstance, which also attaches the
 * fragment as the view model's lifecycle owner. On first composition it logs a screen view, then a
 * contracts or no-contracts event depending on the current state. When the view is created, it
 * asks the view model to retry a fetch that is still loading.
 */
package wallet.contract.ui

import analytics.EventHandler
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import app.housing2.AnalyticsParam
import app.housing2.ServiceType
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.pager.walletScreen
import app.tabs.MainTab
import app.tracking2.ClickEvent
import app.tracking2.NavigationEvent
import app.wallet.contracts.BaseContractListViewModel
import bottomnav.BackHandler
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class WalletContractListFragment : BaseFragment(), BackHandler {
    /**
     * Null unless set by newInstance; FragmentContent then returns without drawing anything.
     */
    private var viewModel: BaseContractListViewModel? = null
    private var tracker: EventHandler? = null
    
    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return
        MainTab.Wallet.clearBadge()
        
        val state = vm.state.collectAsState()
        // Each callback is remembered per view model, so walletScreen gets the same lambda
        // instances across recompositions.
        val onContractSelected = remember(vm) { { i: String -> vm.onContractSelected(i) } }
        val onOpenWallet = remember(vm) { { vm.openWallet() } }
        val onOpenProfile = remember(vm) { { vm.openProfile() } }
        val onOpenHelp = remember(vm) { { vm.openHelp() } }
        // Keyed on the fragment as well because the lambda reads the tracker field.
        val onSignIn = remember<() -> Unit>(vm, this) { {
            vm.requestSignIn()
            tracker?.track(ClickEvent.walletSignInClick)
        } }
        val onFetchContracts = remember(vm) { { vm.fetchContracts() } }
        val onRetryContracts = remember(vm) { { vm.fetchContracts() } }
        val onClearError = remember(vm) { { vm.clearError() } }
        
        // The Unit key runs this once per entry into composition, and it reads the state value at
        // that moment, so a later change in contracts does not log again.
        LaunchedEffect(Unit) {
            tracker?.track(NavigationEvent.walletContractList)
            if (state.value.hasContracts()) {
                tracker?.track(
                    NavigationEvent.walletContracts, 
                    AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Context, ServiceType.WalletContract.value)
                )
            } else {
                tracker?.track(NavigationEvent.walletNoContracts)
            }
        }
        
        walletScreen(
            state.value, tracker, onContractSelected, onOpenWallet, onOpenProfile, onOpenHelp, onSignIn,
            onFetchContracts, onRetryContracts, onClearError
        )
    }
    
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle? = null
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The view lifecycle scope cancels this call when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel?.retryFetchIfLoading()
        }
    }
    
    /**
     * Always true, so every back press is reported as handled here.
     */
    override fun isBackHandled(): Boolean = true
    
    companion object {
        fun newInstance(viewModel: BaseContractListViewModel, tracker: EventHandler) = WalletContractListFragment().also {
            it.viewModel = viewModel
            it.tracker = tracker
            viewModel.attachLifecycleOwner(it)
        }
    }
}
