/*
 * Hosts the count screen. The view model and tracker are set only through create, which also
 * attaches the view model to this fragment as its lifecycle owner. While the view is resumed, each
 * state emission unregisters the fragment if it is loading and registers it otherwise. The content
 * tracks the screen once on composition, turns a tapped count into a click event value and then
 * asks the view model to change the count.
 */
package app.quote.previousinsurercount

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
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class PreviousInsurerCountFragment : BaseFragment() {

    /**
     * Both fields stay null when the fragment is built without create. In that case no state is
     * collected and FragmentContent draws nothing.
     */
    private var viewModel: PreviousInsurerCountViewModel? = null
    private var tracker: EventHandler? = null

    // Screen reported to the tracker when the content is first composed
    private val trackingScreen: TrackerView = TrackerView.FACTORY.previousInsurerCountScreen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The safe calls skip collection entirely when viewModel is null. Collection
                // restarts each time the view lifecycle returns to RESUMED.
                viewModel?.state?.collect { state ->
                    if (state.loading) {
                        unregisterFragment(this@PreviousInsurerCountFragment)
                        // This ends handling of the current emission only, so registration waits
                        // for a later state whose loading is false.
                        return@collect
                    }

                    registerFragment(this@PreviousInsurerCountFragment)
                }
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        val previousInsurerCountViewModel = viewModel ?: return

        // The Unit key makes the screen event fire once each time this content enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(event = trackingScreen)
        }

        val viewState by previousInsurerCountViewModel.state.collectAsState()
        PreviousInsurerCountContent(
            viewState = viewState,
            onCountSelected = { count ->
                val countValue = if (count == viewState.max) {
                    "${viewState.max}_or_more"
                } else {
                    count.toString()
                }

                tracker?.track(ClickEvent.EVENT_003.withValue(countValue))
                previousInsurerCountViewModel.requestCountChange(count)
            },
            onTechnicalErrorDisplayed = previousInsurerCountViewModel::stopLoading,
        )
    }

    companion object {

        internal fun create(
            viewModel: PreviousInsurerCountViewModel,
            tracker: EventHandler,
        ): PreviousInsurerCountFragment {
            return PreviousInsurerCountFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                viewModel.attachLifecycleOwner(this)
            }
        }
    }
}
