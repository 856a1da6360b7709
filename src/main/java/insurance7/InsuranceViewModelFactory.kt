/*
 * Wires the appointment list screen by hand. A local source over the database and a remote source
 * over the client's bookings API feed one repository. That repository, a resource-backed mapper,
 * the statistics repository and the listener together build an AppointmentListViewModel, which is
 * handed to the fragment with the tracker.
 */
package insurance7

import android.content.Context
import app.appointment.data2.AppointmentLocalDataSource
import app.appointment.list.AppointmentListViewModel
import app.appointment.repository.AppointmentRepositoryImpl
import app.appointments3.AppointmentViewDataMapper
import app.database.AppDatabase
import app.network.client.AlohomoraClientHolder
import app.statistics.listener.StatisticsListener
import appointment.data.AppointmentRemoteDataSource
import appointment4.AppointmentListFragment
import statistics2.StatisticsRepository

class InsuranceViewModelFactory {

    fun createViewModel(
        context: Context,
        melrovikApi: AlohomoraClientHolder,
        appDatabase: AppDatabase,
        statisticsRepository: StatisticsRepository,
        navigation: StatisticsListener,
        tracker: analytics.EventHandler,
    ): AppointmentListFragment {
        val local = AppointmentLocalDataSource(appDatabase)
        // Only the bookings API is taken from the client's transport, so the remote source is
        // given that API and not the holder itself.
        val remote = AppointmentRemoteDataSource(melrovikApi.transport.bookingsApi())
        val repository = AppointmentRepositoryImpl(local, remote)
        val viewDataMapper = AppointmentViewDataMapper(context.resources)

        val viewModel = AppointmentListViewModel(
            repository = repository,
            appointmentViewDataMapper = viewDataMapper,
            statisticsRepository = statisticsRepository,
            navigation = navigation,
        )
        // This factory keeps no fields, so each call builds a new repository, mapper and view
        // model.
        return AppointmentListFragment.newInstance(viewModel, tracker)
    }
}
