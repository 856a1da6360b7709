/*
 * Builds the contacts overview fragment. A HomeStateMapper is made from the context, and the view
 * model gets the user, appointment and statistics repositories with the mapper and the appointment
 * navigator. The fragment is then created with the view model and tracker.
 */
package ui.statistics

import analytics.EventHandler
import android.content.Context
import app.appointment.navigation.AppointmentNavigator
import app.appointment.repository.AppointmentRepositoryImpl
import app.contacts.overview.ContactsOverviewFragment
import app.home2.HomeStateMapper
import app.repository.UserRepository
import contacts.overview.ContactsOverviewViewModel
import statistics2.StatisticsRepository

object StatisticsModule {

    fun createStatisticsPresenter(
        context: Context,
        statisticsRepository: StatisticsRepository,
        profileRepository: UserRepository,
        appointmentRepository: AppointmentRepositoryImpl,
        navigation: AppointmentNavigator,
        tracker: EventHandler,
    ): ContactsOverviewFragment {

        // The mapper is the only object here that needs the context, and each call creates a new
        // one.
        val homeStateMapper = HomeStateMapper(context)
        val viewModel = ContactsOverviewViewModel(
            profileRepository,
            appointmentRepository,
            statisticsRepository,
            homeStateMapper,
            navigation,
        )

        // The tracker is handed to the fragment and is not passed to the view model.
        return ContactsOverviewFragment.newInstance(viewModel, tracker)
    }
}
