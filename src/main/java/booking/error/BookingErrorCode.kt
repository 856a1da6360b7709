/*
 * Turns the message in an HTTP error's details into a known booking error code.
 */
package booking.error

import fr.melrovik.alohomora.ktor.client.http.core.errors.AlohomoraHttpError

enum class BookingErrorCode(val code: String) {
  AlreadyBooked("BOOKING_TYPE_ALREADY_TAKEN_BY_USER_IN_FUTURE"),
  SlotNotAvailable("NO_AVAILABLE_SLOT"),
  ;

  companion object {
    fun fromError(error: AlohomoraHttpError?): BookingErrorCode? {
      // A null error, details or message returns null.
      val requestError = error?.details?.message ?: return null
      // The match is exact and case-sensitive, so an unknown message returns null.
      return entries.firstOrNull { it.code == requestError }
    }
  }
}
