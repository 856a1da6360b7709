/*
 * Renders the renting-type choice screen in Compose from the view model's state, sending each
 * choice to the view model and to the tracker. The create function must be used, because it sets
 * the view model and tracker and attaches the fragment as the view model's lifecycle owner. While
 * the view is resumed, the same state stream decides whether the fragment is registered.
 */
package app.quote.rentingtype

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.housing2.AccommodationType
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import analytics.EventHandler
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class RentingTypeFragment : BaseFragment() {

    companion object {
        /**
         * The fields are set on the instance, not passed as arguments, so a fragment built another
         * way has a null view model and FragmentContent draws nothing.
         */
        fun create(viewModel: RentingTypeViewModel, tracker: EventHandler?): RentingTypeFragment {
            return RentingTypeFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                viewModel.attachLifecycleOwner(this)
            }
        }
    }

    private var viewModel: RentingTypeViewModel? = null

    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return

        // Keyed on Unit, so the screen-view event fires once per entry into composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.studentRentingTypeScreen())
        }

        val viewState by viewModel.uiState.collectAsState()

        drawRentingTypeScreen(
            viewState = viewState,
            onClickType = {
                val accommodation = when (it) {
                    // Turns the host type into the accommodation type sent with the click event,
                    // for example WithAHost is tracked as Homestay.
                    HostType.WithAHost -> AccommodationType.Homestay
                    HostType.University -> AccommodationType.UniversityCampus
                }

                tracker?.track(ClickEvent.EVENT_028().withValue(accommodation.value))
                viewModel.onTypeSelected(it)
            },
            onErrorDisplayed = viewModel::onLoadingFinished
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts on each resume and is cancelled when the view leaves RESUMED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Registration follows the loading state while the view is resumed
                viewModel?.uiState?.collect {
                    // Any state that is not loading, including an error state, registers the
                    // fragment again.
                    if (it.isLoading) {
                        unregisterFragment(this@RentingTypeFragment)
                    } else {
                        registerFragment(this@RentingTypeFragment)
                    }
                }
            }
        }
    }
}
