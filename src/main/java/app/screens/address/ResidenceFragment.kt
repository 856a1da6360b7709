/*
 * Shows the residence address form in Compose, passes each user action to a ResidenceActions
 * object and reports view and click events to the tracker. Both dependencies are set only through
 * create. A fragment built another way keeps them null, so it shows no content and its state
 * collection ends at once. While the view lifecycle is at least CREATED, each emitted state
 * registers the fragment, or unregisters it while loading.
 */
package app.screens.address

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
import app.residence3.ResidenceActions
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class ResidenceFragment : BaseFragment() {

    private var viewModel: ResidenceActions? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // Returns without drawing anything when no view model was set, for example when the system
        // re-creates the fragment through its no-argument constructor.
        val viewModel = this.viewModel ?: return
        val state by viewModel.getState().collectAsState()
        // Keyed on Unit, so the view event is tracked once when this content enters composition
        // and not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.toEvent())
        }
        Content(
            viewState = state,
            onSubmit = {
                tracker?.track(ClickEvent.closeClicked())
                viewModel.save()
            },
            onSelection = { viewModel.searchAddress(it) },
            onFieldChange = { newValue, fieldType -> viewModel.updateField(newValue, fieldType) },
            onParkingToggle = { viewModel.setParkingAddressIdentical(it) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts when the view reaches CREATED and is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel?.getState()?.collect {
                        // Runs on every emission, so registration is repeated while the state is
                        // not loading.
                        if (it.isLoading) unregisterFragment(this@ResidenceFragment) else registerFragment(this@ResidenceFragment)
                    } ?: return@launch
                }
            }
        }
    }

    companion object {
        /**
         * Only place where viewModel and tracker get their values.
         */
        fun create(
            viewModel: ResidenceActions,
            tracker: EventHandler
        ): ResidenceFragment = ResidenceFragment().also { fragment ->
            fragment.viewModel = viewModel
            fragment.tracker = tracker
        }
    }
}
