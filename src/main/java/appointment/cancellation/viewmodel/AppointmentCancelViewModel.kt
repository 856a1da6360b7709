/*
 * Drives a cancel-appointment screen: a coroutine scope on the main context holds a state flow
 * that the screen reads as uiState. On creation it follows the appointment from the repository to
 * fill in its date. A cancel click sets cancellationState to InProgress and calls the repository
 * on the io context. On success it returns to Idle, navigates forward and cancels the reminder; on
 * failure it sets Error until the user acknowledges it. Back and close both leave through the same
 * navigation call, and onCleared cancels the scope, after which no launched work runs.
 */
package appointment.cancellation.viewmodel

import coroutines.CoroutineContextProvider
import app.flow.callbacks.FlowListener
import appointment.cancel.AppointmentCancelViewData
import appointment.cancel.CancellationState
import appointment.cancel2.AppointmentCancelRepository
import appointments.AppointmentReminderManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppointmentCancelViewModel(
    private val appointmentId: String,
    private val repository: AppointmentCancelRepository,
    private val navigation: FlowListener,
    private val appointmentReminderSchedulerUseCase: AppointmentReminderManager,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : AppointmentCancelContract {

    /**
     * Every launch and the observation started in init run in this scope, so cancelling it in
     * onCleared stops all of them.
     */
    private val scope = CoroutineScope(coroutineContextProvider.main())

    private val initialState = AppointmentCancelViewData(dateTime = null)
    private val mutableState = MutableStateFlow(initialState)
    override val uiState: StateFlow<AppointmentCancelViewData> =
        mutableState.stateIn(
            scope,
            SharingStarted.Eagerly,
            initialState,
        )

    override fun onCleared() {
        scope.cancel()
    }

    override fun onCancelAppointmentClick() {
        scope.launch {
            cancelAppointment()
        }
    }

    override fun onBackClick() {
        navigation.onBack(this)
    }

    override fun onCloseClick() {
        navigation.onBack(this)
    }

    override fun onErrorAcknowledged() {
        scope.launch {
            mutableState.update {
                it.copy(
                    cancellationState = CancellationState.Idle
                )
            }
        }
    }

    private suspend fun cancelAppointment() {
        // Repeated clicks while a cancellation is running return here without calling the
        // repository again.
        if (mutableState.value.cancellationState == CancellationState.InProgress) return

        withContext(coroutineContextProvider.io()) {
            mutableState.update {
                it.copy(
                    cancellationState = CancellationState.InProgress
                )
            }

            repository.cancelAppointment(appointmentId)
                .onSuccess {
                    mutableState.update {
                        it.copy(
                            cancellationState = CancellationState.Idle
                        )
                    }
                    // Navigation is switched back to the main context, and the reminder is
                    // cancelled only after that call returns.
                    withContext(coroutineContextProvider.main()) {
                        navigation.onNext(this@AppointmentCancelViewModel)
                    }

                    appointmentReminderSchedulerUseCase.cancelReminder(appointmentId)
                }
                .onFailure {
                    // The Error state stays until onErrorAcknowledged resets it to Idle.
                    mutableState.update {
                        it.copy(
                            cancellationState = CancellationState.Error
                        )
                    }
                }
        }
    }

    init {
        // This block runs after the properties above are initialised, so scope and mutableState
        // already exist. A null appointment leaves dateTime null.
        repository.observeAppointment(appointmentId)
            .onEach { claim ->
                mutableState.update {
                    it.copy(
                        dateTime = claim?.date,
                    )
                }
            }
            .launchIn(scope)
    }
}
