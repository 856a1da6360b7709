/*
 * Shows a claim's garage booking screen from the view model and the listener that newInstance
 * hands over. FragmentContent collects the view model's uiState and redraws the loading and error
 * overlays from it. The navigation bar buttons report to the listener through the propagation
 * getters. When the fragment is destroyed it also ends the view model.
 */
package claim.garage.appointment

import analytics.EventHandler
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.booking.ui.BookingScreen
import app.checkbox.ErrorToast
import app.checkbox.ShowToastEffect
import app.navigation5.PropagationPolicy.PropagationMode
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import fr.melrovik.app.R
import ui.fragment.BaseFragment

/**
 * Garage slot picker of a claim. The view model books the chosen slot; while it books, a progress
 * indicator covers the slots, and a failed booking shows an error toast until it has been shown.
 * The bar's back button cancels the booking and its close button leaves it, both through the
 * listener. viewModel, listener and tracker are set only by newInstance.
 */
class ClaimGarageAppointmentFragment : BaseFragment() {

    /**
     * A fragment the system recreates through its empty constructor gets none of these fields, so
     * all three stay null.
     */
    private var viewModel: ClaimGarageAppointmentViewModel? = null
    private var listener: ClaimAppointmentListener? = null
    private var tracker: EventHandler? = null

    companion object {
        fun newInstance(
            viewModel: ClaimGarageAppointmentViewModel,
            listener: ClaimAppointmentListener,
            tracker: EventHandler?,
        ): ClaimGarageAppointmentFragment {
            return ClaimGarageAppointmentFragment().apply {
                this.viewModel = viewModel
                this.listener = listener
                this.tracker = tracker
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        // With no view model the screen draws nothing at all, not even the loading indicator.
        val viewModel = this.viewModel ?: return
        val state by viewModel.uiState.collectAsState()

        // Keyed on Unit, the effect runs once each time the content enters composition, so state
        // changes and recompositions do not track the view again.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.garageAppointment())
        }
        // Box draws its children in order, so the centred progress indicator is painted over the
        // booking screen rather than in place of it.
        Box(modifier = Modifier.fillMaxSize()) {
            BookingScreen(contract = viewModel)
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
            // resetState is passed as the callback, so the view model is called back once the
            // toast reports it has been displayed.
            ShowToastEffect(
                visible = state.isError,
                onDisplayed = viewModel::resetState,
                content = { ErrorToast(message = { Text(stringResource(R.string.appointment_error_title)) }) },
            )
        }
    }

    /**
     * The bar shows the book title and both of its buttons; those buttons then lead to the left
     * and center propagation getters below.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setTextRes(R.string.book)
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .build(navigationContext)
    }

    /**
     * Each read of this property calls the listener, so reading it twice cancels twice;
     * NoPropagation keeps the tap from going any further.
     */
    override val leftPropagation: PropagationMode
        get() {
            listener?.onDeclarationCancelled(this)
            return PropagationMode.NoPropagation
        }

    /**
     * The same pattern as the left button: every read notifies the listener that the declaration
     * is closed.
     */
    override val centerPropagation: PropagationMode
        get() {
            listener?.onDeclarationClosed(this)
            return PropagationMode.NoPropagation
        }

    /**
     * The view model is cleared after super.onDestroy on each destroy, because this fragment
     * received it through newInstance and ends it itself.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel?.onCleared()
    }
}
