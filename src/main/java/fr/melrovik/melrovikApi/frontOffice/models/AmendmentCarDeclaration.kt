/*
 * Carries a car amendment declaration as a mutable, serializable record.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Only effectDate is required; every other field defaults to null and may be absent when decoding.
 */
@Serializable
@Keep
data class AmendmentCarDeclaration(
    var effectDate: String,
    var vehicle: QualifiedVehicleDto? = null,
    var isLoa: Boolean? = null,
    var parkingAddress: AddressDto? = null,
    var residenceAddress: AddressDto? = null,
    var parkingType: ParkingTypeDto? = null,
    var selectedOptions: OptionsSelectedAutoDto? = null,
)
