/*
 * Pairs a booking provider with its list of services, each enum encoded through its own
 * serializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.BookingProviderSerializer
import serializers.BookingProviderServiceSerializer

/**
 * Both fields default to null, so either may be missing from the input.
 */
@Keep
@Serializable
data class BookingServiceDto(
    @Serializable(with = BookingProviderSerializer::class)
    var provider: EBookingProvider? = null,
    var services: List<@Serializable(with = BookingProviderServiceSerializer::class) EBookingProviderService>? = null
)
