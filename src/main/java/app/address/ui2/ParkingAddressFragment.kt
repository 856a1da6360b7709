/*
 * Hosts the parking-address screen: a Compose body renders the view model's state and passes user
 * actions back to it, while a view-lifecycle collector toggles the fragment's registration on the
 * loading flag. The view model and event handler are set only through Factory.create, which also
 * attaches the fragment as the view model's lifecycle owner. An instance built any other way
 * leaves both null, so it renders nothing and never toggles registration. A confirm click is
 * tracked before the view model is asked to move on.
 */
package app.address.ui2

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
import parkingaddress.viewmodel.ParkingAddressViewModel
import ui.fragment.BaseFragment

class ParkingAddressFragment : BaseFragment() {
    private var viewModel: ParkingAddressViewModel? = null
    private var tracker: EventHandler? = null

    companion object Factory {
        fun create(viewModel: ParkingAddressViewModel, tracker: EventHandler): ParkingAddressFragment = ParkingAddressFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker
            viewModel.attachLifecycleOwner(this)
        }
    }

    @Composable
    override fun FragmentContent() {
        // Returns before collecting state, so a fragment without a view model draws an empty body
        // rather than failing.
        val viewModelLocal = viewModel ?: return
        val state by viewModelLocal.state.collectAsState()
        // Because the key is Unit, the screen-view event fires once each time this content enters
        // composition, not on each recomposition caused by new state.
        LaunchedEffect(key1 = Unit) {
            tracker?.track(TrackerView.parkingAddressView)
        }
        show(
            viewState = state,
            onConfirm = {
                tracker?.track(ClickEvent.parkingAddressNext)
                viewModelLocal.didRequestNext()
            },
            onSearchSelected = { viewModelLocal.searchAddress(it) },
            onFieldValueChange = { value, field -> viewModelLocal.updateField(value, field) },
            onToastDismiss = { viewModelLocal.clearErrors() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // With CREATED, collection keeps running while the view exists, even when stopped, and
            // is cancelled when the view is destroyed. Each emission re-applies the toggle: a
            // loading state unregisters the fragment and any other state registers it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel?.state?.collect() {
                        if (it.isLoading) unregisterFragment(this@ParkingAddressFragment) else registerFragment(this@ParkingAddressFragment)
                    }
                }
            }
        }
    }

}
