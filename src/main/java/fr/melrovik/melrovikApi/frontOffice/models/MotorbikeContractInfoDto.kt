/*
 * Carries a motorbike contract's details as a mutable, serializable value; the first four fields
 * are required, and every later field defaults to null when absent.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing this class.
 */
@Serializable
@Keep
data class MotorbikeContractInfoDto(
    var effectDate: Long,
    var address: AddressDto,
    var delegateCancellation: DelegateCancellationDto,
    var isMonthlyDirectDebit: Boolean,
    var amendmentEffectDate: String? = null,
    var birthdate: String? = null,
    var billingAddress: AddressDto? = null,
    var promotionalCode: String? = null,
    var birthPlace: BirthPlaceInformationDto? = null,
    var registrationNumber: String? = null,
    var vehicleMileage: Int? = null,
)
