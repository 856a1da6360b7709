/*
 * Shows the garage-choice screen in Compose, using a view model and tracker that create() injects.
 * Composition collects the view model's view state and dialog state, and a non-null dialog state
 * shows an exclusion dialog wired to confirm and reset. The next, validate and back actions each
 * send a click event before calling the view model. A separate collector registers or unregisters
 * the fragment according to the loading flag.
 */
package app.garage.choice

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
import app.ui.compose.ExclusionDialog
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import ui.fragment.BaseFragment
import kotlinx.coroutines.launch
import app.tracking2.ClickEvent
import app.tracking2.TrackerView

class GarageChoiceFragment : BaseFragment() {

    /**
     * Null until create() sets it, so a fragment built through its no-arg constructor renders
     * nothing and never starts the registration collector.
     */
    private var viewModel: GarageChoiceViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return
        // Keyed on Unit, so the screen-view event is sent once when the content enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.garageChoiceScreen())
        }
        val viewState by viewModel.viewState.collectAsState()
        val dialogState by viewModel.state.collectAsState()
        dialogState?.let {
            ExclusionDialog(it, { viewModel.onConfirm() }, { viewModel.reset() })
        }
        OnboardingContent(
            viewState,
            {
                tracker?.track(ClickEvent.garageChoiceNextClick())
                viewModel.syncState()
            },
            {
                // Picks the validate event by whether a garage is selected; both paths then
                // register the result listener.
                when (viewState.garage) {
                    null -> {
                        tracker?.track(ClickEvent.garageChoiceValidateNoGarageClick())
                    }
                    else -> {
                        tracker?.track(ClickEvent.garageChoiceValidateClick())
                    }
                }
                viewModel.registerResultListener()
            },
            {
                tracker?.track(ClickEvent.garageChoiceBackClick())
                viewModel.goBack()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects while the view lifecycle is at least CREATED and cancels when the view is
            // destroyed, reacting to every view state emission.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel?.run {
                        viewState?.collect {
                            if (it.isLoading) unregisterFragment()
                            else registerFragment()
                        }
                    }
                }
            }
        }
    }

    companion object {

        fun create(viewModel: GarageChoiceViewModel, tracker: EventHandler) =
            GarageChoiceFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                viewModel.attachLifecycleOwner(this)
            }
    }
}
