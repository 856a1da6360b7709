/*
 * Extends UpdatePhoneViewModel with its own view state. That state starts from the booking
 * context's start time and takes the national, spaced form of every phone the repository's phone
 * flow emits. Its navigation and toast methods forward to AppointmentCallbacks and the inherited
 * showToast.
 */
package phoneconfirmation

import app.appointment.calendar.AppointmentCallbacks
import app.phone2.PhoneRegionFormatter
import app.phone2.PhoneValidator
import app.updatephone.viewmodel.UpdatePhoneViewModel
import booking.confirmation.BAConfirmationContext as BookingConfirmationContext
import booking.confirmation.BAConfirmationViewState as BookingConfirmationViewState
import fr.melrovik.app.views.bradaRo.tabs.service.advisorAppointment.booking.steps.confirmation.model.BAConfirmationToast
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import coroutines.CoroutineContextProvider
import profile.UserPhoneUpdateRepository

class PhoneConfirmationViewModel(
    private val confirmationContext: BookingConfirmationContext,
    private val updatePhoneRepository: UserPhoneUpdateRepository,
    private val phoneNumberValidator: PhoneValidator,
    private val phoneNumberFormatter: PhoneRegionFormatter,
    private val dispatcherProvider: CoroutineContextProvider = CoroutineContextProvider(),
    private val navigation: AppointmentCallbacks,
) : UpdatePhoneViewModel(
    dispatcherProvider,
    updatePhoneRepository,
    phoneNumberValidator,
    phoneNumberFormatter,
), PhoneConfirmationContract {

    /**
     * Only startDateTime is set at construction, so phone keeps whatever default the view state
     * declares until the first phone emission arrives.
     */
    private val mutableState = MutableStateFlow(
        BookingConfirmationViewState(
            startDateTime = confirmationContext.startDateTime,
        ),
    )
    override val uiState2: StateFlow<BookingConfirmationViewState> = mutableState

    init {
        // flowOn moves the mapping, and with it the formatting and state update, onto the io
        // dispatcher. launchIn starts collection in the inherited scope, so updates stop once that
        // scope is cancelled.
        updatePhoneRepository.phoneFlow.map { phone2 ->
            mutableState.update { it.copy(phone = phoneNumberFormatter.formatNumberToNational(phone2, withSpaces = true)) }
        }.flowOn(dispatcherProvider.io)
        .launchIn(scope)
    }

    override fun navigateToConfirmation() {
        // Passes the stored start, end and reason, plus this view model, to the callbacks'
        // cancelAppointment.
        navigation.cancelAppointment(
            confirmationContext.startDateTime,
            confirmationContext.endDateTime,
            confirmationContext.reason,
            this,
        )
    }

    override fun navigateBack() {
        navigation.addToCalendar(this)
    }

    override fun showPhoneUpdateSuccess() {
        showToast(BAConfirmationToast.UpdatePhoneSuccess)
    }
}
