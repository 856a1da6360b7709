/*
 * Hosts a Compose contract screen wired to a view model, a tracker and a navigation-bar state, all
 * handed in through the companion's create. The composable renders the view model's state and
 * forwards user actions back to it. The left and center navigation-bar hooks trigger view-model
 * actions whenever they are read. Once the view exists, a collector on the same state registers or
 * unregisters the fragment as blocking loads start and stop.
 */
package app.ui.contract

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.EventHandler
import app.contract.list2.ContractNavigationBarState
import app.contractlist.ContractListBaseViewModel
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import dialog.MessageDialogBuilder
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class ContractListFragment : BaseFragment() {

    /**
     * Null until create assigns it, and nothing here restores it, so if the fragment is built
     * another way every hook falls back to a no-op or default.
     */
    private var viewModel: ContractListBaseViewModel? = null
    private var navigationBarConfigurator: ContractNavigationBarState? = null
    private var tracker: EventHandler? = null

    companion object Factory {
        private val TAG = ContractListFragment::class.java.simpleName

        fun create(
            viewModel: ContractListBaseViewModel,
            tracker: EventHandler,
            navigationBarConfigurator: ContractNavigationBarState
        ): ContractListFragment {
            return ContractListFragment().apply {
                this.viewModel = viewModel
                this.navigationBarConfigurator = navigationBarConfigurator
                this.tracker = tracker

                // Runs inside apply after all three fields are set, passing this fragment to the
                // view model as its lifecycle owner.
                viewModel.attachLifecycleOwner(this)
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return

        // Keyed on Unit, so the screen view is tracked once per entry into composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.contractList())
        }

        val state by vm.state.collectAsState()

        ContractsScreen(
            viewState = state,
            onClickContract = { vm.fetchContractList() },
            onSelectContract = { contract -> vm.didRequestNext(contract) },
            onBlockingErrorShown = { vm.navigateBack() }
        )
    }

    /**
     * Reading this property is the trigger: each read calls openFilters, then stops the tap from
     * propagating further.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.openFilters()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.navigateToDetails()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle? {
        // Only an explicit true hides the bar; a null configurator yields the fallback title with
        // both buttons off.
        if (navigationBarConfigurator?.isNavigationBarHidden == true) {
            return null
        }

        return MessageDialogBuilder()
            .setTextRes(
                navigationBarConfigurator?.title ?: R.string.show_contract_fallback_title
            )
            .setShowSecondButton(navigationBarConfigurator?.quitBarButtonIsShown ?: false)
            .setShowFirstButton(navigationBarConfigurator?.backBarButtonIsShown ?: false)
            .build(navigationContext)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view is destroyed and restarts with each new view, so it
            // never outlives the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // Unregister the fragment while a blocking load is shown, register it otherwise
                    viewModel?.state?.collect { state ->
                        if (state.isBlockingLoading) {
                            unregisterFragment()
                        } else {
                            // Runs for every non-blocking emission, so registerFragment can be
                            // called several times in a row.
                            registerFragment()
                        }
                    }
                }
            }
        }
    }
}
