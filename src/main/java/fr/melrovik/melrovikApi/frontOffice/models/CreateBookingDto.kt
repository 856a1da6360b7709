/*
 * Holds the data sent to create a booking; kotlinx.serialization encodes it, with custom
 * serializers for the booking type and reason type.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.BookingTypeSerializer
import serializers.EReasonTypeSerializer

/**
 * Only startDate, type and userKey are required; the other properties default to null when absent
 * from the input.
 */
@Serializable
@Keep
data class CreateBookingDto (
    var startDate: String,
    @Serializable(BookingTypeSerializer::class)
    var type: EBookingType,
    var userKey: String,
    var reason: String? = null,
    @Serializable(with = EReasonTypeSerializer::class)
    var reasonType: EReasonType? = null,
    var contractId: String? = null,
    var actionId: String? = null,
    var claimId: String? = null,
)
