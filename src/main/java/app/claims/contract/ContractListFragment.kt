/*
 * Shows the contract list screen in Compose, driven by a view model and tracker that newInstance
 * places directly into the fragment. While the view exists, the fragment follows the view model's
 * state flow, unregistering itself during blocking loads and registering again otherwise. The
 * composable content reports the contract-list view, renders ContractsScreen from the current
 * state, and passes clicks, selections and blocking-error dismissal to the view model.
 */
package app.claims.contract

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.contract.list2.ContractListViewState
import app.contractlist.ContractListBaseViewModel
import app.tracking2.TrackerView
import app.tracking3.ClaimFlowTracker
import app.ui.contract.ContractsScreen
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class ContractListFragment : BaseFragment() {

    companion object {
        private val TAG = ContractListFragment::class.java.simpleName

        fun newInstance(
            viewModel: ContractListBaseViewModel,
            tracker: EventHandler,
        ): ContractListFragment {
            val fragment = ContractListFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }

    /**
     * Stays null unless newInstance sets it; while it is null, FragmentContent composes nothing
     * and the state collection in onViewCreated never starts.
     */
    private var viewModel: ContractListBaseViewModel? = null
    private var tracker: EventHandler? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // Unregister the fragment while a blocking load is shown, register it again afterwards
                    viewModel?.state?.collect {
                        if (it.isBlockingLoading) {
                            unregisterFragment(this@ContractListFragment)
                        } else {
                            registerFragment(this@ContractListFragment)
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        viewModel?.also {
            // Keyed on Unit, so the tracking runs once when the content enters composition, not on
            // every recomposition; a ClaimFlowTracker first has its contract set to null.
            LaunchedEffect(Unit) {
                (tracker as? ClaimFlowTracker)?.setContract(null)
                tracker?.track(TrackerView.contractList())
            }
            // Reading the collected State here makes this content recompose each time the view
            // model emits a new state.
            val viewState = it.state.collectAsState().unwrapState()
            ContractsScreen(
                viewState = viewState,
                onClickContract = {
                    it.fetchContractList()
                },
                onSelectContract = { item ->
                    it.didRequestNext(item)
                },
                onBlockingErrorShown = { it.navigateBack() },
            )
        }
    }

    private fun State<ContractListViewState>.unwrapState(): ContractListViewState {
        return this.value
    }
}
