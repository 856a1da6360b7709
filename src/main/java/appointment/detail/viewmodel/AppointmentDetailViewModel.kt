package appointment.detail.viewmodel

import app.appointment.detail.AppointmentDetailRepository
import app.appointment4.AppointmentDetailViewDataMapper
import app.appointment4.AppointmentDetailViewState
import app.appointment4.Timeframe
import app.appointments2.AppointmentNavigator
import app.core.Result
import coroutines.CoroutineContextProvider
import appointment2.AppointmentBundle
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * ViewModel responsible for managing the state of the appointment detail screen.
 * @see AppointmentDetailViewState
 */
class AppointmentDetailViewModel(
    private val appointmentId: String,
    private val repository: AppointmentDetailRepository,
    private val appointmentDetailViewDataMapper: AppointmentDetailViewDataMapper,
    private val navigation: AppointmentNavigator,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : AppointmentDetailActions {

    private val scope = CoroutineScope(coroutineContextProvider.mainContext)
    /**
     * Shown until the first bundle arrives; the timeframe stays Past until a non-null bundle
     * reaches the timeframe flow.
     */
    private val initialState = AppointmentDetailViewState(
        timeframeState = Timeframe.Past,
        appointmentDetailViewData = Result.empty()
    )

    /**
     * Collected separately by each consumer in this class.
     */
    private val appointmentEntityFlow: Flow<AppointmentBundle?> =
        repository.fetchAppointmentDetail(appointmentId)

    private val timeFrameStateFlow: Flow<Timeframe> =
        generateTimeFrameStateFlow(appointmentEntityFlow = appointmentEntityFlow)

    /**
     * Mutable internal state of this ViewModel.
     */
    private val mutableState = MutableStateFlow(initialState)

    /**
     * Public read-only access to the current [AppointmentDetailViewState].
     */
    override val state: StateFlow<AppointmentDetailViewState> = mutableState.stateIn(
        scope = scope,
        started = SharingStarted.Eagerly,
        initialValue = initialState
    )

    /**
     * Both collectors write separate fields through update, so one emission never overwrites the
     * other's field.
     */
    init {
        appointmentEntityFlow.onEach { result ->
            mutableState.update { state ->
                state.copy(
                    appointmentDetailViewData = result?.let { Result.success(appointmentDetailViewDataMapper.map(it)) } ?: Result.empty()
                )
            }
        }.launchIn(scope)

        timeFrameStateFlow.onEach { timeFrameState ->
            mutableState.update { state ->
                state.copy(timeframeState = timeFrameState)
            }
        }.launchIn(scope)
    }

    /**
     * Logic to generate a new [Flow] which emits [Timeframe] based off the [AppointmentBundle].
     */
    private fun generateTimeFrameStateFlow(
        appointmentEntityFlow: Flow<AppointmentBundle?>,
    ): Flow<Timeframe> = appointmentEntityFlow
        .filterNotNull()
        .transformLatest { result ->
            /** Start of the appointment, which ends the [Timeframe.Oncoming] timeframe */
            val startTime = result.appointment.date

            /** Calculate the amount of time between now and the starting time to determine if there is a new timeframe state */
            val awaitNextTimeFrame = ChronoUnit.MILLIS.between(LocalDateTime.now(), startTime)
            // transformLatest cancels a pending delay when a new bundle arrives, so times are
            // recomputed from the latest one. A start time already reached gives a non-positive
            // wait and skips Oncoming.
            if (awaitNextTimeFrame > 0) {
                emit(Timeframe.Oncoming) // Emit new timeframe
                delay(awaitNextTimeFrame) // Await next timeframe
            }

            /** End of the appointment, which ends the [Timeframe.Ongoing] timeframe */
            val endTime = startTime.plusMinutes(result.appointment.durationMinutes.toLong())

            /** Calculate the amount of time between now and the ending time to determine if there is a new timeframe state */
            val awaitNextTimeFrame2 = ChronoUnit.MILLIS.between(LocalDateTime.now(), endTime)
            // End is start plus durationMinutes: start 10:00 with 30 minutes ends 10:30, so at
            // 10:10 this emits Ongoing and waits 1,200,000 ms. An ended appointment goes straight
            // to Past.
            if (awaitNextTimeFrame2 > 0) {
                emit(Timeframe.Ongoing) // Emit new timeframe
                delay(awaitNextTimeFrame2) // Await next timeframe
            }

            // The appointment has lapsed.
            emit(Timeframe.Past)
        }

    /**
     * Stops every collector launched in init and in onSaveToCalendarClick.
     */
    override fun onCleared() {
        scope.cancel()
    }

    override fun onBackClick() {
        navigation.onSourceChanged(from = this)
    }

    override fun onAddressClick() {
        navigation.onAppointmentSelected(appointmentId = appointmentId)
    }

    override fun onSaveToCalendarClick() {
        // Each click forwards only the first non-null bundle, then its collection ends
        // (or onCleared cancels scope before one arrives).
        scope.launch {
            val result = appointmentEntityFlow
                .filterNotNull()
                .first()
            navigation.onAppointmentChanged(appointment = result.appointment)
        }
    }
}
