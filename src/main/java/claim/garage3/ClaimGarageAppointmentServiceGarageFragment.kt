/*
 * Renders the garage service options from a ServicesViewModel's state flow in Compose. Its two
 * fields are set only through create(). A fragment built any other way draws nothing, and its bar
 * buttons only return NoPropagation. Each tap, screen display and bar-button press sends its
 * tracker event first and then passes navigation to the view model.
 */
package claim.garage3

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.housing2.PaymentFlow
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import fr.melrovik.app.R

/**
 * Screen that displays the service options (appraisal + repairs, etc.) at a garage.
 */
class ClaimGarageAppointmentServiceGarageFragment: BaseFragment() {

    private var viewModel: ServicesViewModel? = null
    private var tracker: EventHandler? = null
    /**
     * This screen identity is shared by the display event and by both bar-button click events.
     */
    private val navigationState = TrackerView.garageServiceScreen()

    @Composable
    override fun FragmentContent() {
        // When create() was not used, this returns with no content.
        val viewModel = viewModel ?: return

        // Keyed on Unit, the effect runs once each time the screen enters composition, so
        // recompositions do not send the screen event again.
        LaunchedEffect(Unit) {
            tracker?.track(navigationState)
        }

        val viewState by viewModel.viewState.collectAsState()
        ServicesScreen(
            viewState = viewState,
            onClickService = { service ->
                val eventValue = when (service) {
                    GarageAppointmentService.AppraisalThenRepairs -> PaymentFlow.TwoStep
                    GarageAppointmentService.AppraisalAndRepairsAtSameTime -> PaymentFlow.AllInOne
                }

                tracker?.track(ClickEvent.garageServiceSelected().withValue(eventValue.value))
                viewModel.navigateToService(service)
            }
        )
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setTextRes(R.string.my_claims_cancel_claim_dialog_message)
            .setShowSecondButton(true)
            .setShowFirstButton(true)
            .build(navigationContext)

    /**
     * This is a computed getter, so every read sends the click event and requests home navigation,
     * and it always returns NoPropagation.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.centerButtonClicked(navigationState))
        viewModel?.navigateToHome()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * It follows the same pattern as the center button but navigates back instead.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.leftButtonClicked(navigationState))
        viewModel?.navigateBack()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    companion object {
        fun create(
            viewModel: ServicesViewModel,
            tracker: EventHandler?
        ): ClaimGarageAppointmentServiceGarageFragment {
            return ClaimGarageAppointmentServiceGarageFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                // This runs after viewModel is assigned and binds the view model to this fragment
                // as its lifecycle owner.
                viewModel.attachLifecycleOwner(this)
            }
        }
    }
}
