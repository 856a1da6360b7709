/*
 * Assembles the booking confirmation screen. It derives a phone validator and formatter for the
 * given country, builds a confirmation context from the appointment declaration, and nests a
 * phone-update repository inside the view model that the fragment is created with. The user's
 * profile stream becomes a stream of mobile numbers through MobileNumberFlow. MobileNumberFlow
 * wraps each collector in MobileNumberCollector, so every profile emission turns into exactly one
 * string emission.
 */
package app.booking.confirmation

import analytics.EventHandler
import androidx.lifecycle.asFlow
import api.AuthentifiedCustomersApi
import app.appointment.calendar.AppointmentCallbacks
import app.phone2.PhoneRegionProvider
import appointment3.BookAppointmentDeclaration
import booking.confirmation.BAConfirmationContext as BookingConfirmationContext
import bookingconfirmation.BAConfirmationFragment
import fr.melrovik.app.data.source.profile.FirstLeoUser
import app.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import phoneconfirmation.PhoneConfirmationViewModel
import profile.UserPhoneUpdateRepository
import region.Country
import user.phone.UserUpdatePhoneRemoteDataSource

object BAConfirmationFragmentFactory {
    fun createBAConfirmationFragment(
        tracker: EventHandler?,
        navigation: AppointmentCallbacks,
        declaration: BookAppointmentDeclaration,
        profileRepository: UserRepository,
        authentifiedCustomersApi: AuthentifiedCustomersApi,
        region: Country,
    ): BAConfirmationFragment {
        val phoneRegionProvider = PhoneRegionProvider
        // The same validator and formatter instances go to both the repository and the view model,
        // so both handle numbers by the one region's rules.
        val phoneParser = phoneRegionProvider.validatorFor(region)
        val phoneFormatter = phoneRegionProvider.formatterFor(region)
        // The end time is always the scheduled start plus a fixed 15 minutes, so a 10:00 start
        // gives 10:15.
        val context = BookingConfirmationContext(
            startDateTime = declaration.schedule,
            endDateTime = declaration.schedule.plusMinutes(15),
            reason = declaration.reason,
        )
        return BAConfirmationFragment.create(
            viewModel = PhoneConfirmationViewModel(
                confirmationContext = context,
                updatePhoneRepository = UserPhoneUpdateRepository(
                    phoneFlow = MobileNumberFlow(
                        source = profileRepository.observeUser().asFlow()
                    ),
                    profileRepository = profileRepository,
                    phoneNumberValidator = phoneParser,
                    phoneNumberFormatter = phoneFormatter,
                    remote = UserUpdatePhoneRemoteDataSource(authentifiedCustomersApi),
                ),
                phoneNumberValidator = phoneParser,
                phoneNumberFormatter = phoneFormatter,
                navigation = navigation,
            ),
            tracker = tracker,
            region = region,
        )
    }

    // Emits the user's mobile number, or an empty string when there is none.
    class MobileNumberFlow(
        private val source: Flow<FirstLeoUser?>,
    ) : Flow<String> {
        /**
         * Collection is cold: each collector of this flow starts its own collection of the source
         * profile flow.
         */
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(
                collector = MobileNumberCollector(
                    collector = collector
                )
            )
        }

        class MobileNumberCollector(
            private val collector: FlowCollector<String>,
        ) : FlowCollector<FirstLeoUser?> {
            override suspend fun emit(value: FirstLeoUser?) {
                // A null user and a user with a null number are handled alike, and nothing is
                // filtered, so an unchanged user still emits the same string again.
                collector.emit(value = value?.mobilenumber.orEmpty())
            }
        }
    }
}
