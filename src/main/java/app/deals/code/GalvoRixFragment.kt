/*
 * Shows a Compose code-entry screen driven by a view model and an event tracker that are handed in
 * through create. The screen renders the view model's UI state, sends text edits to it, and on
 * back logs a close click before asking it to continue. Separately, while the view is resumed, the
 * fragment collects the same state flow and unregisters itself while loading, then registers again
 * once loading ends. If the fields are unset, the content renders nothing and no collection
 * happens.
 */
package app.deals.code

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.deals.codeentry.GalvoRixViewState
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import app.voucher.CodeEntryScreen
import galvorix.GalvoRixViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class GalvoRixFragment : BaseFragment() {

    companion object {
        fun create(
            viewModel: GalvoRixViewModel,
            tracker: EventHandler
        ) = GalvoRixFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker

            // The new fragment is given to the view model as its lifecycle owner before it is
            // returned.
            viewModel.attachLifecycleOwner(this)
        }
    }

    /**
     * Both fields are set only by create, so a fragment built with the no-argument constructor,
     * for example when the system recreates it, has neither.
     */
    private var viewModel: GalvoRixViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return

        // Keying on Unit runs this once when the content enters composition, so recompositions do
        // not log the view again.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.DEALS_CODE_ENTRY)
        }

        val state by viewModel.getUiState().collectAsState()

        CodeEntryScreen(
            viewState = state,
            onBack = {
                tracker?.track(ClickEvent.CLOSE_DEALS_CODE)
                viewModel.didRequestContinue()
            },
            onValueChange = viewModel::onCodeChanged
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it drops
            // below, so registration follows state only while resumed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val viewModel = viewModel ?: return@repeatOnLifecycle
                val uiState = viewModel.getUiState()

                uiState.collect(StateEmitter(this@GalvoRixFragment))
            }
        }
    }


    private class StateEmitter(private val fragment: GalvoRixFragment) :
        FlowCollector<GalvoRixViewState> {

        /**
         * Runs on every emission, including repeated equal states: isLoading true unregisters the
         * fragment and false registers it.
         */
        override suspend fun emit(state: GalvoRixViewState) {
            when (state.isLoading) {
                true -> fragment.unregisterFragment()
                false -> fragment.registerFragment()
            }
        }
    }
}
