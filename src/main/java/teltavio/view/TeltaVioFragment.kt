/*
 * Fragment that shows a confirmation dialog driven by a view model's UI state, with the view model
 * and event tracker supplied through newInstance. The composable content reads the state and
 * tracks a screen view once. It wires the dialog callbacks to the view model and tracks the yes
 * and no choices. Separately, onViewCreated collects the same state while the view is resumed, so
 * ProgressStateCollector can register or unregister the fragment as loading changes.
 */
package teltavio.view

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ui2.ConfirmDialog
import kotlinx.coroutines.launch
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import ui.fragment.BaseFragment
import insurance.history2.TeltaVioViewModelBase

class TeltaVioFragment : BaseFragment() {
    /**
     * Internal so the collectors in this package can read it. Only newInstance sets it, so a
     * fragment created any other way, for example recreated by the framework, has it null.
     */
    internal var viewModel: TeltaVioViewModelBase? = null
    private var tracker: EventHandler? = null

    companion object Factory {
        fun newInstance(
            viewModel: TeltaVioViewModelBase?,
            tracker: EventHandler
        ): TeltaVioFragment {
            return TeltaVioFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                // Lets the view model observe this fragment's lifecycle; this is skipped when no
                // view model is given.
                viewModel?.attachLifecycleOwner(this)
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        // Without a view model nothing is composed and no screen view is tracked.
        val local = viewModel ?: return
        // Keyed on Unit, so the screen view is tracked once per entry into composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.teltaVioScreen())
        }
        // collectAsState recomposes this content whenever uiState emits, and only viewData reaches
        // the dialog.
        val viewData = local.uiState.collectAsState().value.viewData
        // Callbacks go in order: confirmation change, skip, confirm, then reset.
        ConfirmDialog(
            viewData,
            { local.setConfirmed(it) },
            {
                tracker?.track(ClickEvent.teltaVioChoice().withValue("no"))
                local.onSkipClick()
            },
            {
                tracker?.track(ClickEvent.teltaVioChoice().withValue("yes"))
                local.onConfirmClick()
            },
            { local.resetState() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches RESUMED and is cancelled when it
            // drops below, so each resume builds a fresh collector.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                ViewModelFlowCollector(this@TeltaVioFragment).collect()
            }
        }
    }
}
