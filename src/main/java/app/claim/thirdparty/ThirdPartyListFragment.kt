/*
 * Shows the third-party persons screen in Compose and sends each button press to tracking and then
 * to the view model. The view model and tracker are set only by create(); an instance built any
 * other way has a null view model and draws nothing. While the view is resumed, the fragment
 * unregisters itself whenever the state is loading and registers itself otherwise.
 */
package app.claim.thirdparty

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.claims.thirdparty.ThirdPartyListViewModel
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class ThirdPartyListFragment : BaseFragment() {
    companion object {
        /**
         * The fields are assigned directly instead of through the arguments bundle, and the view
         * model is given this fragment as its lifecycle owner.
         */
        fun create(viewModel: ThirdPartyListViewModel, tracker: EventHandler) = ThirdPartyListFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker
            viewModel.attachLifecycleOwner(this)
        }
    }

    private var viewModel: ThirdPartyListViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val viewModel = this.viewModel ?: return
        // With the Unit key the view event is tracked once each time this content enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.trackerEvent())
        }
        val uiState = viewModel.uiState.collectAsState().value
        // Each callback records its click event first, then hands the action to the view model.
        PersonScreen(
            viewState = uiState,
            onAddPersonClick = {
                tracker?.track(ClickEvent.addPersonClick())
                viewModel.registerPersonListener()
            },
            onRemovePersonClick = {
                tracker?.track(ClickEvent.removePersonClick())
                viewModel.removePerson(it)
            },
            onContinueClick = {
                tracker?.track(ClickEvent.nextPageClick())
                viewModel.requestNextPage()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts on resume and is cancelled on pause. Because a StateFlow replays
            // its current value, the registration is applied again at each resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.uiState?.collect {
                    val fragment = this@ThirdPartyListFragment
                    if (it.isLoading) fragment.unregisterFragment()
                    else fragment.registerFragment()
                }
            }
        }
    }
}
