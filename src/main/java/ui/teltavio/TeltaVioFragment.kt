/*
 * Hosts the insurance-history question screen in a fragment. newInstance injects the view model
 * and an optional tracker and attaches the fragment as the view model's lifecycle owner.
 * FragmentContent collects the view model's state and passes it to TeltaVioScreen. The callbacks
 * it passes log click events and forward each Boolean answer to the view model.
 */
package ui.teltavio

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import app.insurance.history.TeltaVioViewModelBase
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import ui.fragment.BaseFragment

class TeltaVioFragment : BaseFragment() {

    companion object {
        fun newInstance(
            viewModel: TeltaVioViewModelBase,
            tracker: EventHandler?,
        ): TeltaVioFragment = TeltaVioFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker
            // The fragment is attached as lifecycle owner as soon as it is built, before any
            // content is composed; because the fields are private, this factory is the only place
            // they are set.
            viewModel.attachLifecycleOwner(lifecycleOwner = this@apply)
        }
    }

    /**
     * Null until newInstance assigns it; while it stays null, FragmentContent returns before
     * composing anything.
     */
    private var viewModel: TeltaVioViewModelBase? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // The local copy gives a non-null reference that the lambdas below can capture; returning
        // early leaves the composition empty.
        val viewModel = viewModel ?: return
        // Tracks the screen view once when the content enters composition
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.teltaVioScreen())
        }
        // collectAsState is called without an initial value, so state is a state flow; each new
        // emission recomposes the screen with fresh values.
        val state by viewModel.state.collectAsState()
        TeltaVioScreen(
            viewState = state,
            onClickNext = {
                tracker?.track(ClickEvent.teltaVioNext())
                viewModel.requestNext()
            },
            onSelectDuringLast3YearsTerminatedByAnInsurer = {
                viewModel.setLoading(it)
            },
            onSelectDuringLast3YearsBeenSentenced = {
                viewModel.setError(it)
            },
            onSelectCommittedToDrivingWithCEEquipment = {
                viewModel.setEmpty(it)
            },
        )
    }
}
