/*
 * Fragment that shows the garage-appointment screen through BookedBySomeoneElseContent. It logs a
 * click event through the tracker before forwarding each tap to GarageAppointmentViewModel. It
 * must be built with create(), which sets both fields and makes the fragment the view model's
 * lifecycle owner. The bare constructor leaves viewModel null, so the fragment renders nothing.
 */
package claim.garage2

import android.content.Context
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class CDGarageAppointmentBookedBySomeoneElseFragment : BaseFragment() {

    /**
     * Null until create() assigns it; every tracking call is skipped while it is null.
     */
    private var tracker: EventHandler? = null
    private var viewModel: GarageAppointmentViewModel? = null

    // Back navigation is delegated to the view model.
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        // Because this is a property getter, onBack runs each time the property is read.
        viewModel?.onBack()

        return PropagationPolicy.PropagationMode.NoPropagation
    }

    @Composable
    override fun FragmentContent() {
        val currentViewModel = viewModel ?: return
        // Keyed on Unit, so the view is tracked once per entry into composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.garageAppointmentBookedBySomeoneElse())
        }
        BookedBySomeoneElseContent(
            viewState = currentViewModel.viewState,
            onClickUnderstood = {
                tracker?.track(ClickEvent.garageAppointmentBookedBySomeoneElseUnderstood())
                currentViewModel.onUnderstood()
            },
            onClickCallGarage = {
                tracker?.track(ClickEvent.garageAppointmentBookedBySomeoneElseCallGarage())
                currentViewModel.onCallGarage()
            },
            onClickGarageDetails = {
                tracker?.track(ClickEvent.garageAppointmentBookedBySomeoneElseGarageDetails())
                currentViewModel.onGarageDetails()
            }
        )
    }

    /**
     * Builds the bar with only the second button shown, labelled with strCloseButton.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(false)
            .setShowSecondButton(true)
            .setTextRes(R.string.strCloseButton)
            .build(navigationContext)
    }

    companion object {
        fun create(tracker: EventHandler, viewModel: GarageAppointmentViewModel) =
            CDGarageAppointmentBookedBySomeoneElseFragment().apply {
                this.tracker = tracker
                this.viewModel = viewModel
                // Lets the view model follow this fragment's lifecycle.
                viewModel.attachLifecycleOwner(this)
            }
    }
}
