/*
 * Shows a person list screen driven by a view model's state and turns the screen's three callbacks
 * into view model requests, each preceded by a click event on the tracker. Instances come from
 * Factory.create, which sets the view model and tracker and attaches the fragment as the view
 * model's lifecycle owner; without that step the content draws nothing and no state is collected.
 * While the view is resumed, the same state also decides whether the fragment is registered.
 */
package app.passengers.ui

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
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import claims.injuredlist.InjuredListBaseViewModel
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class InjuredListFragment : BaseFragment() {

    private var viewModel: InjuredListBaseViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // The local copy lets the callbacks below capture a non-null view model; with none set,
        // nothing is composed.
        val viewModel = viewModel ?: return
        // Keyed on Unit, this runs once per entry into composition, so recompositions do not track
        // the screen view again.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.injuredListScreen())
        }

        val state by viewModel.getState().collectAsState()
        val onQueryChanged: (String) -> Unit = {
            tracker?.track(ClickEvent.FACTORY.removePersonClicked())
            viewModel.didRequestRemovePerson(it)
        }
        val onSaveClicked: () -> Unit = {
            tracker?.track(ClickEvent.FACTORY.addPersonClicked())
            viewModel.didRequestAddPerson()
        }
        val onCloseClicked: () -> Unit = {
            tracker?.track(ClickEvent.FACTORY.nextClicked())
            viewModel.didRequestNext()
        }
        PersonListScreen(state, onQueryChanged, onSaveClicked, onCloseClicked)
    }

    /**
     * While resumed, registers or unregisters the fragment depending on the loading state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below RESUMED and restarts on the next
            // resume, so the current state is received again then.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel
                    ?.getState()
                    ?.collect { state ->
                        if (state.isLoading) unregisterFragment()
                        else registerFragment()
                    }
            }
        }
    }

    companion object Factory {

        fun create(
            viewModel: InjuredListBaseViewModel,
            tracker: EventHandler
        ): InjuredListFragment {
            val instance = InjuredListFragment()
            instance.viewModel = viewModel
            instance.tracker = tracker
            viewModel.attachLifecycleOwner(instance)
            return instance
        }
    }
}
