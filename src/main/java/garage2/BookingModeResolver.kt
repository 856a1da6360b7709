/*
 * Returns Online only when the garage's appointment lists at least one service; a null at any
 * step, or an empty list, gives ByPhone.
 */
package garage2

object BookingModeResolver {
    fun resolveBookingMode(gsGarage: GSGarage): BookingMode {
        return when {
            gsGarage.garageServices?.appointment?.services.orEmpty().isNotEmpty() -> BookingMode.Online
            else -> BookingMode.ByPhone
        }
    }
}
