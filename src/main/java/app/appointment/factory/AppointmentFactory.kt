/*
 * Builds the appointment cancellation screen by wiring its dependencies by hand, with no container
 * involved. A database-backed repository and a remote data source built from the client's bookings
 * API are combined into one cancellation repository. A reminder scheduler is built on WorkManager.
 * The view model receives the appointment id, the repository, the navigation listener and the
 * scheduler, and the returned fragment is created from that view model and the tracker.
 */
package app.appointment.factory

import analytics.EventHandler
import android.content.Context
import androidx.work.WorkManager
import app.appointment.data.AppointmentDatabaseRepository
import app.appointment3.AppointmentCancelRemoteDataSource
import app.database.AppDatabase
import app.flow.callbacks.FlowListener
import app.network.client.AlohomoraClientHolder
import app.notification2.NotificationScheduler
import app.ui.scrollpage.AppointmentCancelFragment
import appointment.cancel2.AppointmentCancelRepositoryImpl
import appointment.cancellation.viewmodel.AppointmentCancelViewModel
import appointments.AppointmentReminderScheduler

class AppointmentFactory {

    fun create(appointmentId: String, context: Context, appDatabase: AppDatabase, melrovikApi: AlohomoraClientHolder,  navigation: FlowListener, tracker: EventHandler): AppointmentCancelFragment {

        //Create repository
        val appDatabaseRepository = AppointmentDatabaseRepository(appDatabase)

        val bookingApi = melrovikApi.transport.bookingsApi()

        val appointmentCancelRemoteDataSource = AppointmentCancelRemoteDataSource(bookingApi)

        val appointmentCancelRepository = AppointmentCancelRepositoryImpl(appDatabaseRepository, appointmentCancelRemoteDataSource)

        // WorkManager.getInstance returns the shared instance for the application, so every
        // fragment built here schedules reminders through the same queue.
        val workManager = WorkManager.getInstance(context)
        val notificationScheduler = NotificationScheduler(workManager)
        val appointmentScheduler = AppointmentReminderScheduler(context, notificationScheduler)



        // The view model is built before the fragment because the fragment's factory takes it as a
        // ready dependency.
        val viewModel = AppointmentCancelViewModel(appointmentId, appointmentCancelRepository, navigation, appointmentScheduler)
        return AppointmentCancelFragment.create(viewModel, tracker)
    }
}
