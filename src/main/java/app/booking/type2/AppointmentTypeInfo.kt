/*
 * Gives each appointment type a title string and an illustration, with two fixed entries: Business
 * and Claim.
 */
package app.booking.type2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import appointment2.AppointmentType
import fr.melrovik.app.R

sealed class AppointmentTypeInfo(val type : AppointmentType, @StringRes val title : Int, @DrawableRes val image : Int) {
    /**
     * The resources are fixed per entry, so a new type needs its own object.
     */
    object Business: AppointmentTypeInfo(AppointmentType.Business, R.string.choice_of_date_booking_type_business, R.drawable.img_appointment_business)
    object Claim: AppointmentTypeInfo(AppointmentType.Claim, R.string.choice_of_date_booking_type_claim, R.drawable.img_appointment_car)
}
