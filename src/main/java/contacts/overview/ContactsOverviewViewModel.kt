/*
 * Builds and publishes the contacts overview view state, and forwards taps to the appointment
 * navigator. The state starts with the current user, which is mapped once at construction. Two
 * flows started in init then patch it: one supplies the next appointment, and the other supplies
 * the statistics that decide whether booking is allowed. Both flows run upstream on the IO context
 * and are collected in the view model's scope, so they stop with it. Each click handler and
 * onRefresh only calls one navigator method, passing this view model as the origin.
 */
package contacts.overview

import app.appointment.navigation.AppointmentNavigator
import app.appointment.repository.AppointmentRepository
import app.appointment.repository.AppointmentRepositoryImpl
import app.contacts.ContactsOverviewViewState
import app.contacts.NextAppointmentViewData
import app.home2.HomeStateMapper
import app.repository.UserRepository
import app.text2.compareNullable
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import statistics2.StatisticsRepository

class ContactsOverviewViewModel(
    profileRepository: UserRepository,
    private val appointmentRepository: AppointmentRepositoryImpl,
    private val statisticsRepository: StatisticsRepository,
    homeViewStateMapper: HomeStateMapper,
    private val navigation: AppointmentNavigator,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : ContactsOverviewBaseViewModel() {

    private val initialState: ContactsOverviewViewState = ContactsOverviewViewState(
        user = homeViewStateMapper.toUserViewState(profileRepository.getUser()),
    )

    private val mutableState: MutableStateFlow<ContactsOverviewViewState> = MutableStateFlow(initialState)

    private val state: StateFlow<ContactsOverviewViewState> = mutableState

    /**
     * This block runs after initialState and mutableState because Kotlin initializes properties
     * and init blocks in text order. Moving it above them would let the flows write to a field
     * that is not yet set.
     */
    init {
        observeStatistics()
        observeAppointments()
    }

    private fun observeAppointments() {
        appointmentRepository
            .getNextAppointment(AppointmentRepository.AppointmentFilter.AllFilter)
            .onEach { appointment ->
                mutableState.update { current ->
                    current.copy(
                        nextAppointmentViewData = appointment?.let {
                            // This is reached only for a non-null appointment. A null one sets
                            // nextAppointmentViewData to null, which clears any earlier value.
                            NextAppointmentViewData(
                                date = it.date,
                                id = it.id,
                            )
                        },
                    )
                }
            }
            .flowOn(coroutineContextProvider.io())
            .launchIn(scope)
    }

    private fun observeStatistics() {
        statisticsRepository
            .getFlow()
            .onEach { statistics ->
                mutableState.update {
                    // Booking is allowed when either the claim count or the contract count
                    // compares above 0. For example, 0 claims and 2 contracts gives true. Missing
                    // statistics depend on how compareNullable treats null.
                    mutableState.value.copy(
                        canBookAppointment = statistics?.claims?.numberOfClaims.compareNullable(0) > 0 ||
                            statistics?.numberOfContracts.compareNullable(0) > 0,
                    )
                }
            }
            .flowOn(coroutineContextProvider.io())
            .launchIn(scope)
    }

    override fun onAppointmentClicked(appointmentId: String) {
        navigation.openAppointment(
            appointmentId = appointmentId,
            from = this,
        )
    }

    override fun onAddContactClicked() {
        navigation.openDirections(
            from = this,
        )
    }

    override fun onContactsClicked() {
        navigation.openReschedule(
            from = this,
        )
    }

    override fun onProfileClicked() {
        navigation.openDetails(
            from = this,
        )
    }

    override fun onHomeClicked() {
        navigation.openContact(
            from = this,
        )
    }

    override fun getState(): StateFlow<ContactsOverviewViewState> = state

    override fun onRefresh() {
        navigation.openHelp(
            from = this,
        )
    }

    companion object {
        private val TAG: String = ContactsOverviewViewModel::class.java.simpleName
    }
}
