/*
 * Hosts the preparation screen in a fragment whose view model and tracker are set by create, which
 * also attaches the fragment to the view model as lifecycle owner. The content collects the view
 * model's state and renders the screen. It tracks one view event and tracks a click before
 * navigating back.
 */
package app.ui.declaration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import analytics.EventHandler
import app.contact2.ContactPreparationViewModel
import app.tracking2.TrackerView
import app.tracking2.ClickEvent
import ui.fragment.BaseFragment

class ContactPreparationFragment : BaseFragment() {

    private var viewModel: ContactPreparationViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // A fragment built without create has a null viewModel and renders nothing.
        val vm = viewModel ?: return

        // The Unit key runs the view tracking once each time this content enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.CONTACT_PREP_VIEW)
        }

        val viewState by vm.viewState.collectAsState()
        // The booking button records the continue click first and then only navigates back.
        ContactPreparationScreen(viewState) {
            tracker?.track(ClickEvent.ON_CONTACT_PREP_CONTINUE)
            vm.navigateBack()
        }
    }

    companion object {
        fun create(viewModel: ContactPreparationViewModel, tracker: EventHandler) =
            ContactPreparationFragment().also {
                it.viewModel = viewModel
                it.tracker = tracker
                viewModel.attachLifecycleOwner(it)
            }
    }
}
