/*
 * Renders the floor picker in Compose from a FloorViewModel's uiState and passes error dismissals
 * and floor clicks back to that model. The model and the optional EventHandler are set only
 * through newInstance, so a fragment built any other way shows nothing. While the view is resumed,
 * the same state stream also calls unregisterFragment when its loading flag is set and
 * registerFragment when it is not.
 */
package app.melriria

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
import app.obvelia.floor.FloorViewModel
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import floor.state.FloorLevel
import floor.state.FloorViewState
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class HQFloorFragment : BaseFragment() {
    /**
     * Null until newInstance sets it; while null, FragmentContent returns early and the watcher in
     * onViewCreated collects nothing.
     */
    private var viewModel: FloorViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val model = viewModel ?: return

        // Keyed on Unit, so the screen view is tracked once each time this enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.floorScreen())
        }

        val wrappedState = model.uiState().collectAsState()
        val state = unwrapState(wrappedState)

        ShowMelriRia(
            viewState = state,
            onErrorDisplayed = { model.clearError() },
            onClickFloor = { floor -> onFloorSelected(model, floor) }
        )
    }

    private fun unwrapState(state: State<FloorViewState>): FloorViewState = state.value

    private fun onFloorSelected(viewModel: FloorViewModel, floor: FloorLevel) {
        tracker?.let {
            // Maps the screen's floor enum onto the housing FloorLevel whose name becomes the
            // click value; for example, MiddleFloor is tracked as Intermediate.
            val housingFloor = when (floor) {
                FloorLevel.GroundFloor -> app.housing2.FloorLevel.Ground
                FloorLevel.MiddleFloor -> app.housing2.FloorLevel.Intermediate
                FloorLevel.TopFloor -> app.housing2.FloorLevel.Last
            }
            it.track(ClickEvent.floorSelected().withValue(housingFloor.name))
        }
        // Runs whether or not a tracker is set.
        viewModel.didRequestNext(floor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below RESUMED and starts again on each resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.uiState()?.collect { state ->
                    if (state.loading) {
                        unregisterFragment(this@HQFloorFragment)
                    } else {
                        registerFragment(this@HQFloorFragment)
                    }
                }
            }
        }
    }

    companion object {
        private val TAG = HQFloorFragment::class.java.simpleName

        fun newInstance(
            viewModel: FloorViewModel,
            tracker: EventHandler?
        ): HQFloorFragment {
            return HQFloorFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                viewModel.attachLifecycleOwner(this)
            }
        }
    }
}
