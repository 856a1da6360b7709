/*
 * Holds one serializable record of an effect date, main and billing addresses, a cancellation
 * delegate, payment mode and optional personal and vehicle details, mapped to keys named like its
 * properties.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The first four properties have no default, so decoding fails when their keys are absent; the
 * other seven default to null.
 */
@Serializable
@Keep
data class QuaviNixInfoDto (
    @SerialName("effectDate")
    var effectDate: Long,
    @SerialName("address")
    var address: AddressDto,
    @SerialName("delegateCancellation")
    var delegateCancellation: DelegateCancellationDto,
    @SerialName("isMonthlyDirectDebit")
    var isMonthlyDirectDebit: Boolean,
    @SerialName("amendmentEffectDate")
    var amendmentEffectDate: String? = null,
    @SerialName("birthdate")
    var birthdate: String? = null,
    @SerialName("billingAddress")
    var billingAddress: AddressDto? = null,
    @SerialName("promotionalCode")
    var promotionalCode: String? = null,
    @SerialName("birthPlace")
    var birthPlace: BirthPlaceInformationDto? = null,
    @SerialName("registrationNumber")
    var registrationNumber: String? = null,
    @SerialName("vehicleMileage")
    var vehicleMileage: Int? = null
)
