/*
 * Shows a Compose screen where a student picks a room type, with state from a view model that is
 * set only through the companion create method. FragmentContent sends a view event once, feeds
 * collected state into studentTypeScreen, and on each pick sends a click event before passing the
 * type to the view model. While the view is resumed, onViewCreated watches the same state and
 * keeps the fragment out of the registry during loading.
 */
package app.roomtype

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
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment
import app.housing2.DwellingType

internal class StudentTypeFragment : BaseFragment() {

    private var viewModel: StudentTypeViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // If the fragment was not built through create, this field stays null and nothing is
        // drawn.
        val localViewModel = viewModel ?: return

        // The Unit key makes the view event fire once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.studentTypeView())
        }

        val state by localViewModel.state.collectAsState()

        studentTypeScreen(
            viewState = state,
            onClickType = { type ->
                val trackerEvent = when (type) {
                    // The click event carries the matching DwellingType value, so a Bedroom pick
                    // is reported as Room.
                    RoomType.Bedroom -> DwellingType.Room
                    RoomType.Apartment -> DwellingType.Apartment
                    RoomType.Other -> DwellingType.Other
                }
                tracker?.track(ClickEvent.studentTypeSelected().withValue(trackerEvent.value))
                localViewModel.onTypeSelected(type)
            },
            onErrorDisplayed = localViewModel::onErrorDisplayed,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it drops
            // below, so registry changes happen only while resumed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // While loading, the fragment is taken out of the registry and put back once loading ends
                viewModel?.state?.collect { state ->
                    if (state.isLoading) {
                        unregisterFragment(this@StudentTypeFragment)
                    } else {
                        registerFragment(this@StudentTypeFragment)
                    }
                }
            }
        }
    }

    companion object {
        internal fun create(viewModel: StudentTypeViewModel, tracker: EventHandler?): StudentTypeFragment {
            return StudentTypeFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                // The view model gets this fragment as its lifecycle owner before the fragment is
                // returned.
                viewModel.attachLifecycleOwner(this)
            }
        }
    }
}
