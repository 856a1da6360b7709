/*
 * Serializable data for booking a garage slot: the service, a start date held as a string, a claim
 * id and a street address.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.BookingProviderServiceSerializer

/**
 * The service field is encoded with BookingProviderServiceSerializer instead of its type's default
 * serializer.
 */
@Serializable
@Keep
data class BookGarageSlotDto(
     @Serializable(with=BookingProviderServiceSerializer::class) var service: EBookingProviderService,
     var startDate: String,
    var claimId: String,
    var town : String,
    var street : String,
    var zipCode : String
    )
