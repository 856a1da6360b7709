/*
 * Builds the booking summary screen from what the earlier booking steps stored. It first reads the
 * chosen slot and the appointment type and fails at once if either is missing. It then wires a
 * booking data source, which combines a local DAO, the remote bookings API and the contract and
 * claim sources, with a WorkManager-backed reminder scheduler. Together these feed a view model
 * that the returned fragment uses. The injected client, database and profile repository are filled
 * in when the factory is constructed, so any instance is ready to use immediately.
 */
package appointment.factory

import android.content.Context
import app.appointment.AppointmentRepositoryImpl
import app.booking.BookingRemoteDataSource
import app.booking.resume.ResumeViewModel
import app.booking.resume2.BookingResumeFragment
import app.booking2.BookingFlowCallbacks
import app.claims.data.ClaimRepository
import app.database.AppDatabase
import appointments.AppointmentReminderScheduler
import app.network.client.AlohomoraClientHolder
import app.repository.UserRepository as ProfileRepository
import app.reason3.MutableReasonStorage
import app.booking.type.TypeStorage
import claim2.ClaimStorage
import app.contract.list2.ContractCardViewDataMapper
import app.contracts3.ContractStorage2 as ContractStorage
import app.notification2.NotificationScheduler
import local2.ContractLocalDataSource
import advisor.schedule.AdvisorScheduleData
import analytics.EventHandler
import app.bookappointment.resume.BaResumeRepositoryImpl as BookingDataSourceImpl
import androidx.work.WorkManager
import fr.melrovik.app.App
import javax.inject.Inject

class AppointmentScreenFactory {

    /**
     * Injection runs in the constructor because the lateinit fields below are read in
     * createScreen. Reading them before injection would throw
     * UninitializedPropertyAccessException.
     */
    init { App.component().inject(this) }

    @Inject
    lateinit var apiClient: AlohomoraClientHolder

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var profileRepository: ProfileRepository

    fun createScreen(
        context: Context,
        tracker: EventHandler?,
        storageType: TypeStorage,
        storageContract: ContractStorage,
        storageClaim: ClaimStorage,
        storageReason: MutableReasonStorage,
        storageSchedule: AdvisorScheduleData,
        navigation: BookingFlowCallbacks?,

        contractLocalDataSource: ContractLocalDataSource,
        claimLocalDataSource: ClaimRepository,
    ): BookingResumeFragment {

        // A missing slot throws IllegalArgumentException here, while a missing type throws
        // IllegalStateException through error, so callers see different exception types for the
        // two cases.
        val selectedSlot = storageSchedule.dateTime ?: throw IllegalArgumentException("Slot is not supposed to be null")
        val slotStartDateTime = selectedSlot
        val serviceType = storageType.type ?: error("Appointment type is not set")

        // The local part of the data source is built fresh on each call around the database's
        // insurer DAO. The remote part takes its bookings API from the shared client's transport.
        val bookingDataSource = BookingDataSourceImpl(
            context = context,
            localDataSource = AppointmentRepositoryImpl(appDatabase.getInsurerDao()),
            remoteDataSource = BookingRemoteDataSource(apiClient.transport.bookingsApi(), profileRepository),
            contractLocalDataSource = contractLocalDataSource,
            claimLocalDataSource = claimLocalDataSource,
          )
        // Reminders are scheduled through the app's WorkManager instance, which is tied to the
        // context passed to this call.
        val notificationScheduler = NotificationScheduler(workManager = WorkManager.getInstance(context))
        val appointmentReminderScheduler = AppointmentReminderScheduler(context, notificationScheduler)


        // Arguments are positional, so their order must match the ResumeViewModel constructor. The
        // contract id and reference are separate values from the same storage. A null tracker or
        // navigation is passed through unchanged.
        val viewModel = ResumeViewModel(
            serviceType,
            storageContract.contractId,
            storageContract.contractRef,
            storageClaim.claimId,
            slotStartDateTime,
            storageReason.text,
            bookingDataSource,
            navigation,
            ContractCardViewDataMapper(context),
            appointmentReminderScheduler
        )

        return BookingResumeFragment.create(tracker, viewModel)
    }

}
