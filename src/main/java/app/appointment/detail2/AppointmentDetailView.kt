/*
 * Draws the appointment detail screen from a view state. Loading and Empty results show a centered
 * spinner. A Success result with a non-null value shows the appointment content, and a Failure
 * result throws. The primary callback becomes the save-to-calendar handler and the secondary
 * becomes the cancel handler. Both default to functions that do nothing.
 */
package app.appointment.detail2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.appointment4.AppointmentDetailViewState

import app.core.Result

@Composable
fun AppointmentDetailContent(
    viewState: AppointmentDetailViewState,
    onPrimaryAction: () -> Unit = ::onNoOpPrimary,
    onSecondaryAction: () -> Unit = ::onNoOpSecondary
) {
    val data = viewState.appointmentDetailViewData
    // The when covers every result case, so adding a result type means handling it here.
    when (data) {
        is Result.Failure -> error("Not supposed to happen")
        Result.Loading,
        Result.Empty -> LoadingIndicator()
        is Result.Success -> data.value?.let {
            // A Success result whose value is null falls through the let and draws nothing.
            appointmentContent(
                state = viewState.timeframeState,
                viewData = it,
                onSaveToCalendarClick = onPrimaryAction,
                onCancelAppointmentClick = onSecondaryAction
            )
        }
    }
}

private fun onNoOpPrimary() {
    /* no op */
}

private fun onNoOpSecondary() {
    /* no op */
}

@Composable
private fun LoadingIndicator() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // wrapContentSize keeps the spinner at its own size inside the full-screen box.
        CircularProgressIndicator(modifier = Modifier.wrapContentSize(Alignment.Center))
    }
}
