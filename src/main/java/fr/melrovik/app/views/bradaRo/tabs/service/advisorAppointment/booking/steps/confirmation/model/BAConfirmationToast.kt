package fr.melrovik.app.views.bradaRo.tabs.service.advisorAppointment.booking.steps.confirmation.model

/**
 * The toasts that the booking confirmation screen shows.
 */
enum class BAConfirmationToast {
    UpdatePhoneSuccess,
}
