/*
 * Hosts the residence address step. A factory injects a view model and an event handler. The
 * Compose content renders ResidenceScreen from the view model's state and sends user actions back
 * to it along with analytics events. A collector tied to the view lifecycle registers or
 * unregisters the fragment, depending on whether that state reports loading. Both injected fields
 * start null and only newInstance sets them, so a fragment built any other way renders nothing and
 * collects nothing.
 */
package app.preview

import analytics.EventHandler
import app.galtalia.residence.GaltaLiaResidenceViewModel
import app.housing2.AnalyticsParam
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import residence.address.ASResidenceViewState
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import ui.fragment.BaseFragment

class ResidenceFragment : BaseFragment() {

    /* ============================
     * Fields initialized via factory
     * ============================ */

    private var viewModel: GaltaLiaResidenceViewModel? = null
    private var tracker: EventHandler? = null

    /* ============================
     * Compose layer
     * ============================ */
    @Composable
    override fun FragmentContent() {
        // Without a view model from newInstance the content stays empty, because this return
        // happens before any state is collected.
        val vm = viewModel ?: return

        // Collect VM state
        val viewState by vm.state.collectAsState()

        // Analytics once
        LaunchedEffect(Unit) {
            // Keyed on Unit, so the view event fires once when the content enters composition, not
            // on each recomposition that a state change triggers.
            tracker?.track(TrackerView.LicensePlateEventsItem.residenceView())
        }

        // Continue logs its click before asking the view model for the next step. The toggle
        // updates the view model first and then logs yes or no as the Value parameter, so checking
        // the box sends "yes".
        ResidenceScreen(
            viewState = viewState,
            onContinue = {
                tracker?.track(ClickEvent.AppEvents.residenceContinue())
                vm.onNextRequested()
            },
            onAddressSelected = vm::searchAddress,
            onFieldChanged = vm::updateField,
            onToggleChanged = { isChecked ->
                vm.setParkingAddressIdentical(isChecked)

                tracker?.track(
                    ClickEvent.AppEvents.parkingAddressIdentical(),
                    AnalyticsParam.StringParam(
                        key = AnalyticsParam.AnalyticsKey.Value,
                        value = if (isChecked) "yes" else "no"
                    )
                )
            },
            onDismissed = vm::clearErrors
        )
    }

    /* ============================
     * Lifecycle
     * ============================ */

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs whenever the view lifecycle is at least CREATED and is cancelled once
            // it drops below that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {

                launch {
                    // A missing view model or a missing state ends only this child coroutine, and
                    // the enclosing repeat block keeps waiting on the lifecycle.
                    val vm = viewModel ?: return@launch
                    val flow = vm.state ?: return@launch
                    flow.collect(ViewStateSink(this@ResidenceFragment))
                }
            }
        }
    }

    /* ============================
     * Sink pattern
     * ============================ */

    private class ViewStateSink(
        private val fragment: ResidenceFragment
    ) : FlowCollector<ASResidenceViewState> {

        /**
         * Every emitted state is handled, including the first value the flow delivers.
         */
        override suspend fun emit(value: ASResidenceViewState) {
            handleState(value)
        }

        suspend fun handleState(state: ASResidenceViewState) {
            // A loading state unregisters the fragment and any other state registers it, so
            // consecutive non-loading states call registerFragment each time.
            if (state.isLoading) {
                fragment.unregisterFragment()
            } else {
                fragment.registerFragment()
            }
        }
    }


    /**
     * The factory is the only path that fills viewModel and tracker.
     */
    companion object {

        /* ============================
         * Factory
         * ============================ */

        fun newInstance(
            viewModel: GaltaLiaResidenceViewModel,
            tracker: EventHandler
        ): ResidenceFragment {
            return ResidenceFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                // The view model gets the fragment as its lifecycle owner right at construction,
                // before the fragment is attached or has a view.
                viewModel.attachLifecycleOwner(this)
            }
        }
    }


}
