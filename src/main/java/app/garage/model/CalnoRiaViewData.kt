/*
 * Holds the ready-to-show values for one garage entry, including its name, appointment, approval,
 * contact details, services and primary button.
 */
package app.garage.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import maps.model.GeoPoint
import java.time.LocalDateTime

/**
 * The nullable fields may be absent, and primaryButtonText is always set even when
 * primaryButtonIsShow is false.
 */
data class CalnoRiaViewData(
    val name: String,
    val appointment: LocalDateTime?,
    val isApproved: Boolean,
    val address: String,
    val distanceFromAddress: Double?,
    val location: GeoPoint?,
    val phoneNumber: String?,
    val email: String?,
    val canSearchOnGoogle: Boolean,
    val categoryViewData: GarageAlert?,
    val services: List<RoadsideService>,
    val primaryButtonIsShow: Boolean,
    @DrawableRes val primaryButtonImage: Int?,
    @StringRes val primaryButtonText: Int,
)
