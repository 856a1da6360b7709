/*
 * Runs the final confirmation step of booking an appointment. When the view model is created, it
 * loads the appointment's subject once on the IO dispatcher. That subject is either a claim or a
 * contract card. It is combined with a notification flag the user sets to build the view state,
 * which starts with only the reason and date. loadData books the appointment, schedules a reminder
 * if the flag is on, and reports success or an error to the navigation callbacks on the main
 * dispatcher.
 */
package app.booking.resume

import app.bookappointment.resume.BaResumeRepository as ResumeRepository
import app.booking2.BookingFlowCallbacks
import app.contract.list2.ContractCardViewDataMapper
import app.resume.BAResumeViewData as ResumeViewData
import app.resume.SubjectData
import appointment2.AppointmentType
import appointment3.AppointmentError
import appointments.AppointmentReminderManager
import booking.error.BookingErrorCode
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import coroutines.CoroutineContextProvider

class ResumeViewModel(
    private val bookAppointmentType: AppointmentType,
    private val contractId: String?,
    private val contractRef: String?,
    private val claimId: String?,
    private val scheduleDateTime: LocalDateTime,
    private val reason: String?,
    private val repository: ResumeRepository,
    private val navigation: BookingFlowCallbacks?,
    private val contractCardViewDataMapper: ContractCardViewDataMapper,
    private val reminderSchedulerUseCase: AppointmentReminderManager,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : NotificationBaseViewModel() {

    companion object {
        private val CLASS_NAME = ResumeViewModel::class.java.simpleName
    }

    /**
     * Shown until the combined flow emits for the first time, which happens only after the subject
     * load finishes.
     */
    private val initialResumeViewState = ResumeViewData(
        reason = reason,
        dateTime = scheduleDateTime
    )

    /**
     * Must be declared above viewData, because property initializers run in declaration order and
     * combine reads this flow right away.
     */
    private val resumeDomainDataFlow = buildResumeDomainDataFlow()
    /**
     * Starts false, so no reminder is scheduled unless setNotificationIntended(true) has been
     * called.
     */
    private val isNotificationIntended = MutableStateFlow(false)

    // we can use combine, it will react when one of the input flow emit
    private val viewData: StateFlow<ResumeViewData> =
        combine(
            resumeDomainDataFlow,
            isNotificationIntended,
        ) { resumeData, isNotificationIntended ->
            ResumeViewData(
                reason = reason,
                dateTime = scheduleDateTime,
                subjectData = resumeData,
                isNotificationIntended = isNotificationIntended
            )
        }.stateIn(
            scope,
            started = SharingStarted.Eagerly,
            initialValue = initialResumeViewState
        )

    override val state: StateFlow<ResumeViewData> = viewData

    /**
     * Returns null when neither id applies, or when the repository or the card mapper yields null.
     */
    private suspend fun loadResumeDomainData(): SubjectData? = withContext(coroutineDispatchers.io()) {
        var subjectData: SubjectData? = null
        // A claim subject is used only when claimId is set and the type is Claim or
        // MitaTra. Otherwise the contract is used, and with neither id the subject stays
        // null.
        if (claimId != null && (bookAppointmentType == AppointmentType.Claim || bookAppointmentType == AppointmentType.MitaTra)) {
            val data = repository.getClaimDetails(claimId)
            subjectData = data?.let { SubjectData.ClaimSubjectData(it) }
        } else if (contractId != null) {
            repository.getContractById(contractId)?.let { contract ->
                val cardViewData = contractCardViewDataMapper.toCard(contract)
                subjectData = cardViewData?.let { SubjectData.ContractSubjectData(it) }
            }
        }

        return@withContext subjectData
    }

    private fun buildResumeDomainDataFlow(): Flow<SubjectData?> {
        // A cold flow that emits once. Eager sharing in viewData collects it at construction, so
        // the repository is queried a single time per view model.
        return flow {
            emit(loadResumeDomainData())
        }
    }

    /**
     * All repository and reminder work runs on the IO dispatcher. Each navigation callback is
     * switched to the main dispatcher.
     */
    override suspend fun loadData() {
        onDetach()
        withContext(coroutineDispatchers.io()) {
            try {
                val appointment = repository.bookAppointment(
                    bookAppointmentType,
                    contractId,
                    contractRef,
                    claimId,
                    scheduleDateTime,
                    reason
                )
                // Schedule reminder only when the appointment booking succeeds
                if (state.value.isNotificationIntended) {
                    reminderSchedulerUseCase.scheduleReminder(appointment)
                }
                withContext(coroutineDispatchers.main()) {
                    navigation?.restart()
                }
            } catch (error: AlohomoraException.Http) {
                // Maps the HTTP error payload to a booking code. Only SlotNotAvailable gets its
                // own error; every other code falls back to Generic.
                val appointmentError = BookingErrorCode.fromError(error.error)
                if (appointmentError == BookingErrorCode.SlotNotAvailable) {
                    withContext(coroutineDispatchers.main()) {
                        navigation?.onError(AppointmentError.NoAvailableSlot)
                    }
                } else {
                    withContext(coroutineDispatchers.main()) { navigation?.onError(AppointmentError.Generic) }
                }
            } catch (error: Exception) {
                withContext(coroutineDispatchers.main()) { navigation?.onError(AppointmentError.Generic) }
            }
        }
    }

    override fun setNotificationIntended(isNotificationIntended: Boolean) {
        // Setting the same value twice does not re-emit, because a state flow skips equal values.
        scope.launch {
            this@ResumeViewModel.isNotificationIntended.emit(isNotificationIntended)
        }
    }

    override fun onCleared() {
        // Reopens the booking sheet whenever this view model is cleared, whether the flow
        // succeeded or not.
        navigation?.showBookingSheet()
    }
}
