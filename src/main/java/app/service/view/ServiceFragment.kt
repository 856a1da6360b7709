/*
 * Shows the services screen through Compose, rendering ServicesContent from the view model's state
 * flow. It logs a screen view once per composition. When a service is tapped, it logs a click
 * event carrying the mapped AssistanceOption value, then asks the view model to open that service.
 * The view model and tracker are assigned in newInstance; without a view model, nothing is
 * rendered.
 */
package app.service.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.analytics.GlobalTracker
import app.housing2.AssistanceOption
import app.service.state.Service
import app.service.state.ServiceViewState
import app.service.viewmodel.ServiceViewModelBase
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import bottomnav.BackHandler
import ui.fragment.BaseFragment

class ServiceFragment : BaseFragment(), BackHandler {
    companion object Factory {
        private val TAG = ServiceFragment::class.java.simpleName

        fun newInstance(
            viewModel: ServiceViewModelBase,
            tracker: GlobalTracker
        ): ServiceFragment =
            ServiceFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
            }
    }

    private var viewModel: ServiceViewModelBase? = null
    private var tracker: GlobalTracker? = null

    @Composable
    override fun FragmentContent() {
        // The property is copied to a local value so the lambdas below capture one non-null
        // instance; if no view model is set, the content is left empty.
        val viewModelCopy = viewModel ?: return
        val state = viewModelCopy.stateFlow.collectAsState()

        // The Unit key runs the tracking only once when this enters composition, not on every
        // recomposition caused by state changes.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.toEvent())
        }

        ServicesContent(
            state.currentState(),
            { viewModelCopy.navigateBack() }
        ) { type ->
            val homeServiceSelected = when (type) {
                Service.SponsorshipLegacyService -> AssistanceOption.Sponsorship
                Service.EmergencyService -> AssistanceOption.Emergency
                Service.EReportService -> AssistanceOption.EReport
                Service.CarCareService -> AssistanceOption.CareCar
                Service.SponsorshipService -> AssistanceOption.LibertyRider
                Service.WeatherAlertService -> AssistanceOption.WeatherService
            }
            tracker?.track(ClickEvent.EVENT_051.withValue(homeServiceSelected.value))

            viewModel?.openService(type)
        }
    }

    private fun State<ServiceViewState>.currentState(): ServiceViewState = this.value

    /**
     * Always reports back navigation as handled by this fragment.
     */
    override fun isBackHandled() = true
}
