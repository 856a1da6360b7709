/*
 * Keeps the appointment list screen state in one MutableStateFlow. On creation it subscribes to
 * the repository's appointment stream, maps each emission to list view data and writes it into the
 * state. refresh runs a fetch and records loading, error or success in fetchState. Both writers go
 * through update and copy only their own field, so neither overwrites the other. Navigation
 * actions go to the StatisticsListener with this view model as the source, and onCleared cancels
 * the shared scope, ending the subscription and any running fetch.
 */
package app.appointment.list

import app.appointment.repository.AppointmentRepository
import app.appointments3.AppointmentListViewData
import app.appointments3.AppointmentListViewState
import app.appointments3.AppointmentViewData
import app.appointments3.AppointmentViewDataMapper
import coroutines.CoroutineContextProvider
import app.core.Result
import app.statistics.extensions.orDefault
import app.statistics.listener.StatisticsListener
import statistics2.StatisticsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal class AppointmentListViewModel(
    private val repository: AppointmentRepository,
    private val appointmentViewDataMapper: AppointmentViewDataMapper,
    private val statisticsRepository: StatisticsRepository,
    private val navigation: StatisticsListener,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : AppointmentListContract {

    /**
     * Built on the main context; refresh switches to the IO context for each launch, and
     * cancelling this scope stops both.
     */
    private val scope: CoroutineScope = CoroutineScope(coroutineContextProvider.mainContext())

    private val initialState = AppointmentListViewState(
        appointmentListViewData = AppointmentListViewData(
            pastAppointments = emptyList(),
            onComingAppointments = emptyList()
        ),
        fetchState = Result.idle()
    )

    /**
     * This is declared above init because property initializers and init blocks run in declaration
     * order, so init would otherwise read null.
     */
    private val appointmentsFlow = getAppointmentsFlow()
        .map { appointments -> appointmentViewDataMapper.toListViewData(appointments) }

    private val mutableState = MutableStateFlow(initialState)
    override val state: StateFlow<AppointmentListViewState> = mutableState

    init {
        appointmentsFlow
            .onEach { appointments ->
                mutableState.update { state ->
                    state.copy(appointmentListViewData = appointments)
                }
            }
            .launchIn(scope)
    }

    private fun getAppointmentsFlow() = repository.observeAppointments()

    private fun updateLoadingState(loadingState: Result<Unit>) {
        mutableState.update { state ->
            state.copy(fetchState = loadingState)
        }
    }

    override fun onCleared() {
        scope.cancel()
    }

    override fun onBackClicked() {
        navigation.onClose(this)
    }

    override fun refresh() {
        scope.launch(coroutineContextProvider.ioContext()) {
            // Loading is set before the fetch so observers see it for the whole call; onFailure or
            // onSuccess then replaces it with the outcome.
            updateLoadingState(Result.loading())
            repository.fetchAppointments()
                .onFailure { error -> updateLoadingState(Result.error(error)) }
                .onSuccess {
                    updateLoadingState(Result.success(value = Unit))
                }
        }
    }

    override fun onStatisticsClicked() {
        navigation.onStatisticsReceived(
            statistics = statisticsRepository.get().orDefault(),
            from = this
        )
    }

    override fun onAppointmentClicked(appointmentViewData: AppointmentViewData) {
        navigation.onAppointmentSelected(appointmentViewData)
    }

}
