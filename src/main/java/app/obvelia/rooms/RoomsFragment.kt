/*
 * Shows a rooms grid screen built from the view model's roomsFlow state, and forwards each user
 * action to the view model along with a tracking event. The Factory's create must set up the view
 * model and tracker. Without them, FragmentContent draws nothing and the view-created collector
 * does no work. While the view is resumed, the same flow is also collected to register or
 * unregister this fragment according to its loading flag.
 */
package app.obvelia.rooms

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
import app.sellevo.SelleVoViewState
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import housing.RoomsViewModelBase
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class RoomsFragment : BaseFragment() {

    companion object Factory {
        /**
         * Also makes this fragment the view model's lifecycle owner; a fragment built any other
         * way keeps a null view model.
         */
        fun create(viewModel: RoomsViewModelBase, tracker: EventHandler?): RoomsFragment =
            RoomsFragment().apply {
                this.tracker = tracker
                this.viewModel = viewModel
                viewModel.attachLifecycleOwner(this)
            }
    }

    private var viewModel: RoomsViewModelBase? = null
    private var tracker: EventHandler? = null
    /**
     * Built once per instance and reused for the screen-view event and the close event.
     */
    private val dialogContent = TrackerView.FACTORY.roomsScreen()


    @Composable
    override fun FragmentContent() {
        viewModel?.let { viewModel ->
            LaunchedEffect(Unit) { tracker?.track(dialogContent) }
            val state = readViewState(viewModel.roomsFlow.collectAsState<SelleVoViewState>())
            RoomsGridScreen(
                viewState = state,
                onNumRoomChange = viewModel::setRooms,
                onNumLargeRoomChange = viewModel::setLargeRooms,
                onClickCalculationHelp = {
                    tracker?.track(ClickEvent.FACTORY.roomsExplanationClicked())
                    viewModel.observeRooms()
                },
                onClickNext = {
                    val data = viewModel.roomsFlow.value.viewData
                    val number = data.numberOfRooms
                    val largeNumber = data.largeNumberOfRooms
                    val total =  number + (largeNumber ?: 0)
                    tracker?.track(ClickEvent.FACTORY.EVENT_038().withValue(total.toString()))
                    viewModel.didRequestNext()
                },
                onClickHelp = {
                    tracker?.track(ClickEvent.FACTORY.closeClicked(dialogContent))
                    viewModel.dismiss()
                },
                onErrorDisplayed = viewModel::clearLoading,
            )
        }
    }

    private fun readViewState(state: State<SelleVoViewState>): SelleVoViewState = state.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // While resumed, follow the loading state to (un)register this fragment
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view leaves RESUMED and restarts on resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.roomsFlow?.collect {
                    // Every non-loading emission calls registerFragment again, even when nothing
                    // changed.
                    if (it.loading) {
                        unregisterFragment(this@RoomsFragment)
                    } else {
                        registerFragment(this@RoomsFragment)
                    }
                }
            }
        }
    }
}
