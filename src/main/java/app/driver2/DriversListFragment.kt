/*
 * Hosts the drivers list in a fragment whose Compose content renders the view model's state and
 * forwards user actions to it, tracking some clicks first. The view model and event handler arrive
 * through newInstance, which also attaches the fragment to the view model, and are kept only in
 * fields. Drivers refresh on each resume, and back is handed to the view model.
 */
package app.driver2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dialog.MessageDialogBuilder
import app.wallet.driverslist.BaseViewModel
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import ui.fragment.BaseFragment
import kotlinx.coroutines.launch
import app.navigation5.PropagationPolicy
import analytics.EventHandler
import fr.melrovik.app.R

class DriversListFragment : BaseFragment() {

    private var viewModel: BaseViewModel? = null
    private var emitter: EventHandler? = null

    companion object {

        fun newInstance(viewModel: BaseViewModel, tracker: EventHandler) = DriversListFragment().apply {
            this.viewModel = viewModel
            this.emitter = tracker
            viewModel.attach(this)
        }
    }

    @Composable
    override fun FragmentContent() {
        // With no view model, for example an instance not built by newInstance, nothing is drawn.
        val viewModel = this.viewModel ?: return

        // The Unit key makes the view tracking run once each time this content enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            emitter?.track(TrackerView.driversListView())
        }

        val state by viewModel.viewState.collectAsState()

        // The callbacks are passed by position, so their order must match driverActions'
        // parameters. The last one receives the tapped driver.
        driverActions(
            state,
            {
                emitter?.track(ClickEvent.addDriverClick().withValue("secondary"))
                viewModel.onAddTalsaBexClick()
            },
            {
                emitter?.track(ClickEvent.addDriverClick().withValue("accompanied"))
                viewModel.onAddObvaNixClick()
            },
            { viewModel.onInfoClick() },
            { viewModel.refresh() },
            {
                emitter?.track(ClickEvent.driverClick().withValue("secondary_driver_1"))
                viewModel.onDriverClick(it)
            }
        )
    }

    override fun getNavigationBarStyle(navigationContext: Context) = MessageDialogBuilder()
        .setShowFirstButton(true)
        .setShowSecondButton(false)
        .setTextRes(R.string.pre_driver_appropriation_label)
        .build(navigationContext)

    /**
     * Each read of this property calls onBack as a side effect. NoPropagation stops the back
     * action from going any further.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onBack()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reloads the drivers each time the view is resumed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is tied to the view lifecycle. It is cancelled when the view drops below
            // RESUMED and starts again on the next resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.refresh()
            }
        }
    }
}
