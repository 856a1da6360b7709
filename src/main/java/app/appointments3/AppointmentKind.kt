/*
 * Lists the booking types recognised by name and maps them to appointment categories, treating
 * contracts as business.
 */
package app.appointments3

import appointment2.AppointmentType

@Suppress("EnumEntryName")
enum class AppointmentKind {
    BUSINESS,
    CLAIM,
    CONTRACT,
    ;

    fun toCategory(): AppointmentType {
        return when (this) {
            BUSINESS, CONTRACT -> AppointmentType.Business
            CLAIM -> AppointmentType.Claim
        }
    }
}
