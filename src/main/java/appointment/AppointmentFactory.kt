/*
 * Builds the advisor scheduling screen by wiring a local appointment lookup and a remote bookings
 * source into a composite repository, wrapping that in a schedule use case and a view model, and
 * returning a new fragment. The database, API holder and local store fields are filled from the
 * app component when the factory is constructed. The appointment type read from the type storage
 * decides whether the claim id or the contract id keys the local lookup.
 */
package appointment

import app.database.AppDatabase
import app.booking.schedule.AdvisorScheduleUseCase
import app.booking.type.TypeStorage
import app.claims.slot.SlotSelectionListener
import app.network.client.AlohomoraClientHolder
import app.contracts3.ContractStorage2 as ContractStorage
import analytics.EventHandler
import claim2.ClaimStorage
import advisor.schedule.AdvisorAScheduleFragment as AdvisorScheduleFragment
import connectivity.ConnectivityLocalDataSource
import app.schedule.viewmodel.AppointmentScheduleViewModel
import repository.CompositeRepository
import advisor.schedule.AdvisorScheduleData
import appointment2.AppointmentType
import appointment.lookup.AppointmentFinderImpl as LocalAppointmentDataSource
import app.booking.remote.AdvisorScheduleRemoteDataSource
import fr.melrovik.app.App
import javax.inject.Inject

class AppointmentFactory {

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var localStore: ConnectivityLocalDataSource

    init {
        // Injection runs here so the lateinit fields are set before createAppointmentScreen reads
        // them; reading them before injection would throw.
        App.component().inject(this)
    }

    fun createAppointmentScreen(
        scheduleStorage: AdvisorScheduleData,
        typeStorage: TypeStorage,
        contractStorage: ContractStorage,
        claimStorage: ClaimStorage,
        navigation: SlotSelectionListener?,
        tracker: EventHandler?
    ): AdvisorScheduleFragment {
        // The caller must set the type on the type storage first; otherwise screen creation fails
        // with this exception.
        val appointmentType =
            typeStorage.type ?: throw IllegalStateException("Appointment type is not set")
        // Claim and MitaTra appointments take the claim id, while Business and Contract take the
        // contract id; with no else branch, this when expression compiles only if it covers every
        // AppointmentType value.
        val id = when (appointmentType) {
            AppointmentType.Claim,
            AppointmentType.MitaTra -> claimStorage.claimId
            AppointmentType.Business,
            AppointmentType.Contract -> contractStorage.contractId
        }
        val localAppointmentDataSource = LocalAppointmentDataSource(
            appDatabase.getInsurerDao(),
            appointmentType,
            id
        )
        val remoteAppointmentDataSource =
            AdvisorScheduleRemoteDataSource(melrovikApi.transport.bookingsApi())

        val compositeRepository = CompositeRepository(
            localAppointmentDataSource,
            remoteAppointmentDataSource
        )

        val advisorLocator = AdvisorScheduleUseCase(compositeRepository, appointmentType)

        return AdvisorScheduleFragment.newInstance(
            tracker,
            AppointmentScheduleViewModel(scheduleStorage, navigation, advisorLocator)
        )
    }
}
