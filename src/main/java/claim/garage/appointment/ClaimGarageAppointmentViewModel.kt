/*
 * Books a garage slot for a claim when a date and time is picked, and tracks loading and error
 * flags in a state flow the screen observes. With a claim context, the repository call runs on the
 * IO context. On success or an HTTP Conflict, a MitaTraGarage booking is built and handed to the
 * navigation listener on the main context. Other failures only raise the error flag, which stays
 * set until resetState.
 */
package claim.garage.appointment

import app.booking.ui.DateTimeHolder
import app.garage5.ClaimGarageAppointment as GarageAppointment
import app.schedule.TimeSource
import app.schedule.viewmodel.AppointmentScheduleViewModel
import claim.flow.MitaTraGarage
import claim.model.ClaimStep
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapper.contract.ContractMapper
import coroutines.CoroutineContextProvider
import io.ktor.http.HttpStatusCode

class ClaimGarageAppointmentViewModel(
    private val navigation: ClaimAppointmentListener,
    private val repo: ClaimGarageAppointmentRepository,
    private val state: ClaimGarageAppointmentContext?,
    storage: DateTimeHolder? = null,
    useCase: TimeSource,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : AppointmentScheduleViewModel(storage, navigation, useCase, coroutineContextProvider) {
    /**
     * Starts with nothing loading and no error; only this class writes it, and uiState exposes it
     * read-only.
     */
    private val mutableState by lazy { MutableStateFlow(ClaimGarageAppointmentViewState()) }

    val uiState: StateFlow<ClaimGarageAppointmentViewState> by lazy { mutableState }

    override fun onDateTimeSelected(dateTime: LocalDateTime) {
        // Without a claim context, the parent schedule view model handles the selection.
        if (state != null) {
            mutableState.update {
                it.copy(
                    isLoading = true
                )
            }
            scope.launch(coroutineContextProvider.io) {
                val result = repo.bookSlot(
                    state.garage.id ?: error("Garage id is null"),
                    state.claim.id,
                    state.service,
                    dateTime,
                    state.address
                )
                val error = result.exceptionOrNull()
                // Lazy, so buildBooking, which can throw, runs only on the paths that navigate.
                val nextBooking by lazy { buildBooking(state, dateTime) }
                if (error != null) {
                    // This HTTP status still leads to the declaration, as an update
                    if (error is AlohomoraException.Http && error.response.status == HttpStatusCode.Conflict) {
                        // Conflict clears loading without setting isError, and reports an update
                        // rather than a start.
                        mutableState.update {
                            it.copy(
                                isLoading = false
                            )
                        }
                        // Listener calls are switched to the main context and receive this view
                        // model.
                        withContext(coroutineContextProvider.main) {
                            navigation.onDeclarationUpdated(nextBooking, this@ClaimGarageAppointmentViewModel)
                        }
                    } else {
                        // Any other failure ends loading, sets isError and does not navigate.
                        mutableState.update {
                            it.copy(
                                isLoading = false,
                                isError = true
                            )
                        }
                    }
                } else {
                    mutableState.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                    withContext(coroutineContextProvider.main) {
                        navigation.onDeclarationStarted(nextBooking, this@ClaimGarageAppointmentViewModel)
                    }
                }
            }
        } else {
            super.onDateTimeSelected(dateTime)
        }
    }

    /**
     * Clears only the error flag; isLoading is left as it is.
     */
    fun resetState() {
        mutableState.update {
            it.copy(
                isError = false
            )
        }
    }

    private fun buildBooking(
        state: ClaimGarageAppointmentContext,
        dateTime: LocalDateTime
    ): MitaTraGarage {
        // False only when the claim is waiting for contract vouchers; every other situation gives
        // true.
        val isContractCompliant = state.claim.situation != ClaimStep.WaitingForContractVouchers

        // Throws IllegalStateException if the claim maps to no contract type; the appointment
        // pairs the chosen time with the service.
        return MitaTraGarage(
            claim = state.claim,
            contractType = ContractMapper.fromRequest(state.claim)
                ?: error("Contract type is null"),
            isContractCompliant = isContractCompliant,
            garage = state.garage,
            garageAppointment = GarageAppointment(dateTime, state.service),
            appointmentAddress = state.address
        )
    }
}
