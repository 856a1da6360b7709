/*
 * Holds one booking for kotlinx serialization, with both enum fields encoded by their own
 * serializers.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.BookingTypeSerializer
import serializers.EReasonTypeSerializer

/**
 * Fields without defaults must be present when decoding; the nullable ones default to null and may
 * be omitted.
 */
@Keep
@Serializable
data class BookingDto(
    var _id:String,
    var startDate:String,
    var durationMinutes:Int,
    @Serializable(with = BookingTypeSerializer::class)
    var type: EBookingType,
    var userKey:String,
    var reason: String? = null,
    @Serializable(with = EReasonTypeSerializer::class)
    var reasonType: EReasonType? = null,
    var contractId:String? = null,
    var actionId:String? = null,
    var claimId:String? = null
)
