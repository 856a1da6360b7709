/*
 * Hosts the appointment cancellation screen, where the view model's state drives the Compose
 * content. While the view is resumed, the same state also detaches or reattaches the parent
 * fragment's view and opens an error dialog. Instances come from create, which sets the view model
 * and tracker fields. Without a view model, the content renders nothing and the collectors stay
 * idle. Button clicks, dialog closing and back presses are forwarded to the view model.
 */
package app.ui.scrollpage

import analytics.EventHandler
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
import app.dialog2.DialogSpec
import app.dialog2.ButtonSpec
import app.navigation5.PropagationPolicy
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.ui.extensions.attachView
import app.ui.extensions.detachView
import appointment.cancel.CancellationState
import appointment.cancellation.viewmodel.AppointmentCancelContract
import kotlinx.coroutines.launch
import dialog.MessageDialogBuilder
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class AppointmentCancelFragment : BaseFragment() {

    private var tracker: EventHandler? = null
    private var viewModel: AppointmentCancelContract? = null

    companion object {
        /**
         * The fields are assigned directly rather than passed as arguments, so a fragment that the
         * system recreates through the empty constructor has both of them null.
         */
        fun create(
            viewModel: AppointmentCancelContract,
            tracker: EventHandler?,
        ) = AppointmentCancelFragment().apply {
            this.tracker = tracker
            this.viewModel = viewModel
        }
    }

    @Composable
    override fun FragmentContent() {
        // Because the effect is keyed on Unit, the screen view is tracked once when the content
        // enters composition, not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.appointmentCancel())
        }
        // When no view model was supplied, returning here leaves the screen empty.
        val viewModel = viewModel ?: return
        val viewState by viewModel.uiState.collectAsState()

        AppointmentCancelScreen(
            viewState = viewState,
            onRetry = {
                viewModel.onErrorAcknowledged()
            },
            onCancel = {
                tracker?.track(ClickEvent.CANCEL_APPOINTMENT_CONFIRM)
                viewModel.onCancelAppointmentClick()
            },
        )
    }

    /**
     * Opened for each Error state that is delivered. Closing the dialog calls onCloseClick. If the
     * fragment has no context, nothing is shown.
     */
    private fun showCancelDialog() {
        context?.let { context ->
            DialogSpec.ErrorSpec(
                context.getString(R.string.popup_title_cancel_appointment),
                context.getString(R.string.popup_content_cancel_appointment),
                completion = object : ButtonSpec.ButtonClickListener {
                    override fun onClick() {
                        viewModel?.onCloseClick()
                    }
                },
            ).build(context).showSafely(childFragmentManager, context)
        }
    }

    /**
     * Each read of the back policy first notifies the view model and then defers to the base
     * policy.
     */
    override val backPropagation: PropagationPolicy.PropagationMode
        get() {
            viewModel?.onBackClick()
            return super.backPropagation
        }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setShowSecondButton(false)
            .setTextRes(2131951829)
            .build(navigationContext)

    override fun onStop() {
        // Undoes any detachView on the parent view before stopping, since collection ends and can
        // no longer attach it.
        parentFragment?.view?.attachView()
        super.onStop()
        // This runs after super.onStop, so the view model is cleared every time the fragment
        // stops, not only when it is destroyed.
        viewModel?.onCleared()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below RESUMED and restarts on the next
            // resume. A state flow hands its current value to the new collector, so an Error state
            // that is still held opens the dialog again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.uiState?.collect {
                    // The parent view is detached only while cancellation is in progress and
                    // attached in every other state.
                    if (it.cancellationState == CancellationState.InProgress) {
                        parentFragment?.view?.detachView()
                    } else {
                        parentFragment?.view?.attachView()
                    }
                    when (it.cancellationState) {
                        CancellationState.Error -> showCancelDialog()
                        else -> Unit
                    }
                }
            }
        }
    }
}
