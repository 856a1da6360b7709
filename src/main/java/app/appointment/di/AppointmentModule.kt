/*
 * Builds the appointment detail screen by hand, bottom-up: a Room-backed store over the given
 * database feeds the detail repository, and the view model takes that repository with a
 * context-bound view-data mapper and the navigator. The fragment is then created from the view
 * model and tracker. Each call makes new instances; nothing is cached or shared between calls.
 */
package app.appointment.di

import android.content.Context
import app.appointment.detail.AppointmentDetailRepositoryImpl
import app.appointment.detail2.AppointmentDetailFragment
import appointment.detail.viewmodel.AppointmentDetailViewModel
import app.appointment4.AppointmentDetailViewDataMapper
import app.appointments2.AppointmentNavigator
import app.database.AppDatabase
import analytics.EventHandler
import appointment.store.RoomAppointmentStore

class AppointmentModule {
    fun create(
        appointmentId: String,
        context: Context,
        appDatabase: AppDatabase,
        navigation: AppointmentNavigator,
        tracker: EventHandler,
    ): AppointmentDetailFragment {
        val appointmentStore = RoomAppointmentStore(
            appDatabase = appDatabase
        )
        val repository = AppointmentDetailRepositoryImpl(
            appointmentDetailLocalDataSource = appointmentStore,
        )
        val viewModel = AppointmentDetailViewModel(
            appointmentId = appointmentId,
            repository = repository,
            appointmentDetailViewDataMapper = AppointmentDetailViewDataMapper(context = context),
            navigation = navigation
        )
        return AppointmentDetailFragment.newInstance(
            viewModel = viewModel,
            tracker = tracker,
        )
    }
}
